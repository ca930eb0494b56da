package com.huawei.agconnect.function;

/**
 * The answer of a cloud function: its body as text, or mapped onto a type.
 */
public interface FunctionResult {
  /**
   * The body as received, e.g. {"sum":5}. The typed form gives null when the body is not JSON.
   */
  String getValue();

  <T> T getValue(Class<T> valueType);
}
