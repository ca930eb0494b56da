/*
 * Calls a named cloud function through the AGConnect backend and returns its response body as a
 * String task. sendFunctionRequest reads the project's cp_id and product_id from the instance
 * options and builds a FunctionRequest with the function name and body. It sends the request with
 * client and access tokens, a JSON body adapter and the caller's timeout. The caller's task is
 * completed by a listener that runs on a shared pool of three threads and turns every failure into
 * an AGCFunctionException.
 */
package com.huawei.agconnect.function.backend;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.common.api.BackendService;
import com.huawei.agconnect.common.api.Logger;
import com.huawei.agconnect.exception.AGCException;
import com.huawei.agconnect.function.AGCFunctionException;
import com.huawei.agconnect.https.Adapter;
import com.huawei.agconnect.https.adapter.JsonBodyAdapterFactory;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Function Backend: sends cloud function requests to the AGConnect backend.
 */
public class FunctionBackend
{
    private static final String TAG = "FunctionBackend";

    /**
     * One adapter factory is shared by every request and passed to the backend options as the body
     * adapter.
     */
    private static final Adapter.Factory adapterFactory = new JsonBodyAdapterFactory();

    /**
     * Completion listeners run on these three threads, not on the thread that finished the backend
     * call, and every call shares the same pool.
     */
    private static final Executor executor = Executors.newFixedThreadPool(3);

    /**
     * sendFunctionRequest
     *
     * @param functionName name of the function to call
     * @param body request body
     * @param requestTimeout timeout of the request
     * @param agcInstance instance whose options and credentials are used
     * @param <T> type of the request body
     *
     * @return task completed with the response body or an AGCFunctionException
     */
    public static <T> Task<String> sendFunctionRequest(String functionName, T body, RequestTimeout requestTimeout,
            AGConnectInstance agcInstance)
    {
        Logger.d(TAG, "sendRequest");
        // The caller receives this source's task, not the backend task, so the listener below
        // decides how it completes and which error it carries.
        final TaskCompletionSource<String> tcs = new TaskCompletionSource<>();

        String zoneId = agcInstance.getOptions().getString("client/cp_id");
        String appId = agcInstance.getOptions().getString("client/product_id");

        // Both ids are hashed into the URL path, so a given project always maps to the same
        // function path.
        FunctionRequest request = new FunctionRequest(zoneId, appId, functionName);
        request.setBody(body);

        BackendService
                .sendRequest(request, 1, String.class,
                        new BackendService.Options.Builder().clientToken(true).accessToken(true)
                                .accessTokenType(BackendService.AccessTokenType.EXPECT).factory(adapterFactory)
                                .timeout(requestTimeout.getTimeout()).timeUnit(requestTimeout.getTimeUnit())
                                .app(agcInstance).build())
                .addOnCompleteListener(executor, new OnCompleteListener<String>()
                {
                    @Override
                    public void onComplete(Task<String> task)
                    {
                        Logger.d(TAG, "sendFunctionRequest");
                        if (task.isSuccessful())
                        {
                            Logger.d(TAG, "onSuccess");
                            tcs.setResult(task.getResult());
                        }
                        else
                        {
                            Logger.w(TAG, "onFail");
                            // A failure that is an AGCException keeps its message and code, and
                            // any other exception keeps only its message and gets code -1.
                            AGCException exception = null;
                            if (task.getException() instanceof AGCException)
                            {
                                exception = (AGCException) task.getException();
                                tcs.setException(new AGCFunctionException(exception.getErrMsg(), exception.getCode()));
                            }
                            else
                            {
                                tcs.setException(new AGCFunctionException(task.getException().getMessage(), -1));
                            }
                        }
                    }
                });
        return tcs.getTask();
    }
}
