package com.huawei.agconnect.function;

import com.huawei.hmf.tasks.Task;

import java.util.concurrent.TimeUnit;

/**
 * Create a {@link FunctionCallable} from {@link AGConnectFunction#wrap}.
 */
public interface FunctionCallable {
  /**
   * Invokes this callable function with no parameters.
   *
   * @return A task that will complete with the result of calling the function.
   */
  public Task<FunctionResult> call();

  /**
   * Invokes this callable function with the supplied parameters.
   *
   * @param parameters Arbitrary parameters that should be given as input to the function.
   * @param <T> The type you wish to serialize and pass in as parameters.
   * @return A task that will complete with the result of calling the function.
   */
  public <T> Task<FunctionResult> call(T parameters);

  /**
   * Returns a callable with the given timeout.
   */
  @Deprecated
  public FunctionCallable clone(long timeout, TimeUnit unit);

  /**
   * Returns the timeout currently applied to calls.
   */
  public long getTimeout();

  public void setTimeout(long timeout, TimeUnit unit);
}
