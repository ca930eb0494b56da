/*
 * Function service bound to one AGConnectInstance, which it passes to every callable it creates.
 * The Context argument is not kept.
 */
package com.huawei.agconnect.function.impl;

import android.content.Context;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.annotation.Singleton;
import com.huawei.agconnect.function.AGConnectFunction;
import com.huawei.agconnect.function.FunctionCallable;

@Singleton
public class AGConnectFunctionImpl extends AGConnectFunction {
  private final AGConnectInstance connectInstance;

  public AGConnectFunctionImpl(Context context, AGConnectInstance connectInstance) {
    this.connectInstance = connectInstance;
  }

  @Override
  public FunctionCallable wrap(String name) {
    // Each call returns a new callable, so a timeout set on one does not affect another for the
    // same name.
    return new FunctionCallableImpl(connectInstance, name);
  }
}
