package app.core;

import android.app.Activity;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * An interceptor of the upload client, for the screen that made the request: it hands each request
 * on unchanged.
 */
public final class ActivityInterceptor implements Interceptor {

    public final Activity activity;

    public ActivityInterceptor(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
