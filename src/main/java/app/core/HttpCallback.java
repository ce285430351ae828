package app.core;

import retrofit2.Call;
import retrofit2.Response;

/** Told the outcome of one HTTP call: its response, or the failure that stopped it. */
public interface HttpCallback {
    void onCallResponse(Call call, Response response);

    void onCallFailure(Call call, Throwable error);
}
