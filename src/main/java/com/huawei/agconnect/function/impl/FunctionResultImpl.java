/*
 * Holds the raw string returned by a function call and converts it to the requested type on
 * demand.
 */
package com.huawei.agconnect.function.impl;

import com.huawei.agconnect.function.FunctionResult;
import com.huawei.agconnect.function.util.JsonMapper;

import java.security.InvalidParameterException;

import org.json.JSONException;

public class FunctionResultImpl implements FunctionResult {

  private String value;

  public void setValue(String value) {
    this.value = value;
  }

  @Override
  public <T> T getValue(Class<T> valueType) {
    if (String.class.equals(valueType)) {
      // For String the raw value is returned unchanged, including null.
      return (T) value;
    } else {
      // Reflection failures inside JsonMapper become InvalidParameterException, while JSON that
      // cannot be parsed yields null instead of an error.
      try {
        return JsonMapper.fromJson(value, valueType);
      } catch (IllegalAccessException e) {
        throw new InvalidParameterException(e.getMessage());
      } catch (InstantiationException e) {
        throw new InvalidParameterException(e.getMessage());
      } catch (JSONException e) {
        return null;
      }
    }
  }

  @Override
  public String getValue() {
    return value;
  }
}
