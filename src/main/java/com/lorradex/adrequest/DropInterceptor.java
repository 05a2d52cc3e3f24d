/*
 * Drops a request in the network chain when its registered RequestFilter accepts the
 * "networkFinal" stage, by throwing an IOException; otherwise it passes the request on. The filter
 * is found by request tag, falling back to the request key.
 */
package com.lorradex.adrequest;

import com.lorradex.network.Interceptor;
import com.lorradex.network.Request;
import com.lorradex.network.Response;
import com.lorradex.annotation.Metadata;

import java.io.IOException;

@Metadata(data = {0, 1, 2, 45})
public class DropInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) {
        try {
            Request request = chain.request();
            Object key = request == null ? null : request.getTag();
            if (key == null && request != null) {
                key = request.getKey();
            }
            RequestFilter filter = FilterRegistry.find(key);
            // Unregistering before the check means each filter is consulted at most once per key,
            // so a retried request proceeds.
            if (request != null) {
                FilterRegistry.unregister(key);
            }
            if (filter == null) {
                return chain.proceed(request);
            }
            if (filter.accepts("networkFinal")) {
                throw new IOException("request_drop_intercept");
            }
            return chain.proceed(request);
        } catch (Throwable thrown) {
            // Exceptions from proceed are rethrown with their original type rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // 接口方法未声明受检异常，借泛型原样抛出 IOException 等异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
