/*
 * Lets SDK code write OkHttp interceptors against its own Request and Response wrappers. toOkHttp
 * adapts one into an okhttp3.Interceptor: it wraps each request on the way in and unwraps the
 * Response the SDK interceptor returns.
 */
package com.lorradex.network;

import java.io.IOException;

/** OkHttp's Interceptor under the SDK's name; {@link #toOkHttp} installs one on an OkHttpClient. */
public interface Interceptor {
    Response intercept(Chain chain) throws IOException;

    /** OkHttp's Interceptor.Chain; proceed passes OkHttp's IOException on unchecked. */
    interface Chain {
        Request request();

        Response proceed(Request request);
    }

    static okhttp3.Interceptor toOkHttp(final Interceptor interceptor) {
        return chain -> interceptor.intercept(new Chain() {
            @Override
            public Request request() {
                return new Request(chain.request());
            }

            @Override
            public Response proceed(Request request) {
                try {
                    // proceed cannot declare IOException, so rethrow throws OkHttp's original
                    // exception unchecked, and OkHttp's caller still receives the same
                    // IOException.
                    return new Response(chain.proceed(request.request));
                } catch (IOException e) {
                    throw Interceptor.<RuntimeException>rethrow(e);
                }
            }
        }).response;
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the checked Throwable is thrown as it is, without wrapping.
        throw (T) thrown;
    }
}
