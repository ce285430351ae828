/*
 * Callback for a Call2 that receives either the retrofit2 Response or the Throwable from the
 * failure.
 */
package app.core;

import retrofit2.Response;

public interface ResponseCallback {
    void onFailure(Call2 call, Throwable throwable);

    void onResponse(Call2 call, Response response);
}
