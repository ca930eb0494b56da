/*
 * Registers AGConnectFunctionImpl as the service behind AGConnectFunction, so that getService on
 * an AGConnectInstance can return it. Initialize does no work.
 */
package com.huawei.agconnect.function;

import android.content.Context;

import com.huawei.agconnect.core.Service;
import com.huawei.agconnect.core.ServiceRegistrar;
import com.huawei.agconnect.function.impl.AGConnectFunctionImpl;

import java.util.Collections;
import java.util.List;

public class FunctionRegistrar implements ServiceRegistrar {
  @Override
  public List<Service> getServices(Context context) {
    return Collections.<Service>singletonList(
        Service.builder(AGConnectFunction.class, AGConnectFunctionImpl.class).build());
  }

  @Override
  public void initialize(Context context) {}
}
