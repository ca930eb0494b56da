/*
 * Calls one named cloud function through FunctionBackend for a fixed AGConnectInstance. Each call
 * sends the name, the parameters and this object's shared timeout setting. It then turns the
 * backend's string task into a FunctionResult task through a completion source. Timeout changes
 * made by setTimeout or clone apply to the single RequestTimeout that later calls pass along.
 */
package com.huawei.agconnect.function.impl;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.function.FunctionCallable;
import com.huawei.agconnect.function.FunctionResult;
import com.huawei.agconnect.function.backend.FunctionBackend;
import com.huawei.agconnect.function.backend.RequestTimeout;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hmf.tasks.TaskExecutors;

import java.util.concurrent.TimeUnit;

public class FunctionCallableImpl implements FunctionCallable {

  private final String functionName;
  private final AGConnectInstance connectInstance;
  private final RequestTimeout timeoutConfig = new RequestTimeout();

  public FunctionCallableImpl(AGConnectInstance connectInstance, String functionName) {
    this.functionName = functionName;
    this.connectInstance = connectInstance;
  }

  @Override
  public Task<FunctionResult> call() {
    return call(null);
  }

  @Override
  public <T> Task<FunctionResult> call(T parameters) {
    // The listener below completes the returned task, either with a FunctionResultImpl holding the
    // raw string on success or with the backend's exception on failure.
    final TaskCompletionSource<FunctionResult> source = new TaskCompletionSource<>();
    // The immediate executor runs the listener on whichever thread completes the backend task,
    // with no extra thread switch.
    FunctionBackend.sendFunctionRequest(
            functionName, parameters, timeoutConfig, connectInstance)
            .addOnCompleteListener(
                    TaskExecutors.immediate(),
                    new OnCompleteListener<String>() {
                      @Override
                      public void onComplete(Task<String> task) {
                        if (task.isSuccessful()) {
                          FunctionResultImpl result = new FunctionResultImpl();
                          result.setValue(task.getResult());
                          source.setResult(result);
                        } else {
                          source.setException(task.getException());
                        }
                      }
                    });
    return source.getTask();
  }

  // Changes the timeout of this instance and returns it instead of a copy.
  @Override
  public FunctionCallable clone(long timeout, TimeUnit unit) {
    timeoutConfig.setTimeout(timeout, unit);
    return this;
  }

  @Override
  public long getTimeout() {
    return this.timeoutConfig.getTimeout();
  }

  @Override
  public void setTimeout(long timeout, TimeUnit unit) {
    this.timeoutConfig.setTimeout(timeout, unit);
  }
}
