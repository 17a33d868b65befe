/*
 * Times each HTTP call through the okhttp chain and logs its method, URL, status and elapsed
 * milliseconds, returning the response unchanged.
 */
package unnamed;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * Debug-only interceptor (pref open_chrome_inspect): logs each request line and its status.
 */
public class DebugInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        // If proceed throws, the exception passes on and nothing is logged.
        Response response = chain.proceed(request);
        Logger2.debug("http", request.method() + " " + request.urlString() + " -> " + response.code()
                + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
        return response;
    }
}
