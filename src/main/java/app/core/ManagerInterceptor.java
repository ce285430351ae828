package app.core;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An interceptor of the upload client, holding its token manager: it hands each request on unchanged.
 */
public final class ManagerInterceptor implements Interceptor {

    public final Object tokenManager;

    public ManagerInterceptor(Object tokenManager) {
        this.tokenManager = tokenManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
