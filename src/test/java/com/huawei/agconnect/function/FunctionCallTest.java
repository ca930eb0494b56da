/*
 * Runs cloud function calls end to end against a local HTTP server bound to the configured gateway
 * address. The server records each request's path and clientId header, then answers from the
 * posted JSON. It returns a sum for a and b, a given text, or the answer after a delay, and 400
 * with "bad input" when parsing fails. The tests check the request the SDK builds, both forms of
 * the result, and the error code of each kind of failure.
 */
package com.huawei.agconnect.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.AGConnectOptions;
import com.huawei.agconnect.function.util.Base62Hasher;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskExecutors;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Calls cloud functions on a small gateway at the settings' address. */
@RunWith(RobolectricTestRunner.class)
public class FunctionCallTest {
    private HttpServer gateway;
    private String path;
    private String clientId;

    /**
     * Public, static and with a default constructor so that it can be instantiated reflectively;
     * its field is filled from the answer's "sum".
     */
    public static class Sum {
        int sum;
    }

    @Before
    public void startGateway() throws Exception {
        URI address = URI.create(AGConnectInstance.getInstance().getOptions().getString("gateway/url"));
        // Binds to the host and port of the options' gateway URL, so the SDK's requests reach this
        // server.
        gateway = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        gateway.createContext("/", exchange -> {
            path = exchange.getRequestURI().getPath();
            clientId = exchange.getRequestHeaders().getFirst("clientId");
            JSONObject in;
            int status = 200;
            String answer;
            // The \A delimiter makes next() return the whole body. An empty body throws and, like
            // invalid JSON or a missing key, lands in the 400 branch.
            try (Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A")) {
                in = new JSONObject(scanner.next());
                if (in.has("delay")) {
                    // Sleeping holds the answer back, so a short client timeout can expire first.
                    Thread.sleep(in.getLong("delay"));
                }
                // For example, {"a":2,"b":3} is answered with {"sum":5}; a "text" key is answered
                // as it is, and no sum is computed.
                answer = in.has("text") ? in.getString("text") : "{\"sum\":" + (in.getInt("a") + in.getInt("b")) + "}";
            } catch (Exception e) {
                status = 400;
                answer = "bad input";
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            // A fixed-length response: the header gets the byte count, not the character count.
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        gateway.start();
    }

    @After
    public void stopGateway() {
        gateway.stop(0);
    }

    private static Task<FunctionResult> finished(Task<FunctionResult> task) throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        task.addOnCompleteListener(TaskExecutors.immediate(), t -> done.countDown());
        // Waits at most 10 s; the task is returned either way, so a stuck call shows up as a
        // missing result rather than a hang.
        done.await(10, TimeUnit.SECONDS);
        return task;
    }

    private static Task<FunctionResult> call(Map<String, ?> params, long timeoutMillis) throws InterruptedException {
        FunctionCallable callable = AGConnectFunction.getInstance().wrap("add");
        callable.setTimeout(timeoutMillis, TimeUnit.MILLISECONDS);
        return finished(callable.call(params));
    }

    @Test
    public void callPostsParamsToTheGatewayAndReturnsItsAnswer() throws Exception {
        Map<String, Integer> params = new HashMap<>();
        params.put("a", 2);
        params.put("b", 3);
        FunctionResult result = call(params, 5000).getResult();
        AGConnectOptions options = AGConnectInstance.getInstance().getOptions();
        // The path is a stable id built from the client's cp_id and product_id, followed by the
        // function name.
        assertEquals("/agc/apigw/wisefunction/functions/" + Base62Hasher.getStableId(
                options.getString("client/cp_id"), options.getString("client/product_id")) + "/add", path);
        assertEquals(options.getString("client/client_id"), clientId);
        assertEquals("{\"sum\":5}", result.getValue());
        assertEquals(5, result.getValue(Sum.class).sum);
        // "five" is not JSON, so mapping it onto Sum gives null instead of throwing.
        assertNull(call(Collections.singletonMap("text", "five"), 5000).getResult().getValue(Sum.class));
    }

    @Test
    public void failuresGiveTheBackendCodeOrMinusOne() throws Exception {
        // Without "b", getInt throws on the server, which answers 400; the code and message arrive
        // unchanged.
        AGCFunctionException error = (AGCFunctionException) call(Collections.singletonMap("a", 1), 5000).getException();
        assertEquals(400, error.getCode());
        assertEquals("bad input", error.getErrMsg());

        Map<String, Object> slow = new HashMap<>();
        slow.put("delay", 1500);
        slow.put("text", "late");
        // The 1500 ms delay outlasts the 300 ms timeout, so the call fails on the client with -1.
        assertEquals(-1, ((AGCFunctionException) call(slow, 300).getException()).getCode());

        gateway.stop(0);
        // With the server stopped, the connection fails, which also gives -1.
        assertEquals(-1, ((AGCFunctionException) call(Collections.singletonMap("text", "x"), 5000).getException()).getCode());
    }
}
