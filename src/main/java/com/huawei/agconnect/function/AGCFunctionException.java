package com.huawei.agconnect.function;

import com.huawei.agconnect.exception.AGCException;

/**
 * A failed cloud function call: the backend's code, or -1 for any other failure.
 */
public class AGCFunctionException extends AGCException {
  /**
   * The tests expect 400 and the gateway's text for a backend failure, and -1 for a timeout or no
   * connection.
   */
  public AGCFunctionException(String errMsg, int code) {
    super(errMsg, code);
  }
}
