/*
 * Entry point for cloud functions. getInstance looks up the registered implementation from the
 * default or a given AGConnectInstance, and wrap gives a callable for one named function.
 */
package com.huawei.agconnect.function;

import com.huawei.agconnect.AGConnectInstance;

public abstract class AGConnectFunction {
  public static AGConnectFunction getInstance() {
    AGConnectInstance instance = AGConnectInstance.getInstance();
    return instance.getService(AGConnectFunction.class);
  }

  public static AGConnectFunction getInstance(AGConnectInstance instance) {
    return instance.getService(AGConnectFunction.class);
  }

  public abstract FunctionCallable wrap(String name);
}
