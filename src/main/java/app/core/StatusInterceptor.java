package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An interceptor of the upload client: it hands each request on unchanged.
 */
public final class StatusInterceptor implements Interceptor {

    public final int kind;

    public StatusInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
