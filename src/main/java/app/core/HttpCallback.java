package app.core;

import retrofit2.Response;

/** Told the outcome of one HTTP call: its response, or the failure that stopped it. */
public interface HttpCallback {
    void onCallResponse(ApiCall call, Response response);

    void onCallFailure(ApiCall call, Throwable error);
}
