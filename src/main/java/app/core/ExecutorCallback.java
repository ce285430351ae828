package app.core;

import java.util.concurrent.Executor;

import retrofit2.Response;

/**
 * The callback that Call (Retrofit's executor-callback call) hands its delegate: it delivers the
 * delegate's outcome to the caller's callback on the call's callback executor, with the forwarding
 * call as the call that finished.
 */
public final class ExecutorCallback implements ResponseCallback {
    public final Executor callbackExecutor;
    public final Call2 call;
    public final ResponseCallback callback;

    public ExecutorCallback(Executor callbackExecutor, Call2 call, ResponseCallback callback) {
        this.callbackExecutor = callbackExecutor;
        this.call = call;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call2 delegate, Throwable throwable) {
        callbackExecutor.execute(() -> callback.onFailure(call, throwable));
    }

    @Override
    public void onResponse(Call2 delegate, Response response) {
        callbackExecutor.execute(() -> callback.onResponse(call, response));
    }
}
