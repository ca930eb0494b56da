// Stand-in for the AppGallery Connect transport: posts a request to the gateway of the
// settings ("gateway/url") over HTTP on a background thread. No client or access token is
// fetched: there is no credential service here.
package com.huawei.agconnect.common.api;

import com.huawei.agconnect.AGConnectInstance;
import com.huawei.agconnect.exception.AGCException;
import com.huawei.agconnect.https.Adapter;
import com.huawei.agconnect.https.annotation.Body;
import com.huawei.agconnect.https.annotation.Header;
import com.huawei.agconnect.https.annotation.Url;
import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class BackendService {
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    public enum AccessTokenType {
        EXPECT
    }

    private BackendService() {
    }

    /**
     * Posts the request up to tries times while it fails to connect or read; the task gets the
     * body of a 2xx answer, else an AGCException with the status and the server's message, or the
     * IOException of the last try.
     */
    public static <T> Task<T> sendRequest(final Object request, final int tries,
            final Class<T> responseType, final Options options) {
        final TaskCompletionSource<T> source = new TaskCompletionSource<>();
        executor.execute(() -> {
            Exception failure = null;
            for (int i = 0; i < tries; i++) {
                try {
                    source.setResult(responseType.cast(post(request, options)));
                    return;
                } catch (AGCException e) {
                    failure = e;
                    break;
                } catch (IOException | ReflectiveOperationException e) {
                    failure = e;
                }
            }
            source.setException(failure);
        });
        return source.getTask();
    }

    private static String post(Object request, Options options)
            throws IOException, AGCException, ReflectiveOperationException {
        String path = "";
        String body = null;
        Map<String, String> headers = new LinkedHashMap<>();
        for (Class<?> type = request.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                field.setAccessible(true);
                Object value = field.get(request);
                if (field.isAnnotationPresent(Url.class)) {
                    path = new URL((String) value).getFile();
                } else if (field.isAnnotationPresent(Body.class) && value != null) {
                    body = options.factory.requestBodyAdapter().adapter(value);
                } else if (field.isAnnotationPresent(Header.class) && value != null) {
                    headers.put(field.getAnnotation(Header.class).value(), String.valueOf(value));
                }
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(
                options.app.getOptions().getString("gateway/url") + path).openConnection();
        int timeout = (int) options.timeUnit.toMillis(options.timeout);
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try {
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status / 100 != 2) {
                throw new AGCException(read(connection.getErrorStream()), status);
            }
            return read(connection.getInputStream());
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    public static class Options {
        private Adapter.Factory factory;
        private long timeout;
        private TimeUnit timeUnit = TimeUnit.SECONDS;
        private AGConnectInstance app;

        public static class Builder {
            private final Options options = new Options();

            /** No client token is fetched here. */
            public Builder clientToken(boolean clientToken) {
                return this;
            }

            /** No access token is fetched here. */
            public Builder accessToken(boolean accessToken) {
                return this;
            }

            public Builder accessTokenType(AccessTokenType type) {
                return this;
            }

            public Builder factory(Adapter.Factory factory) {
                options.factory = factory;
                return this;
            }

            public Builder timeout(long timeout) {
                options.timeout = timeout;
                return this;
            }

            public Builder timeUnit(TimeUnit timeUnit) {
                options.timeUnit = timeUnit;
                return this;
            }

            public Builder app(AGConnectInstance app) {
                options.app = app;
                return this;
            }

            public Options build() {
                return options;
            }
        }
    }
}
