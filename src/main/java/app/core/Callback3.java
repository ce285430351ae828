/*
 * Receives the result of an okhttp3 call: an IOException or a response.
 */
package app.core;

import java.io.IOException;

public interface Callback3 {

    void onFailure(okhttp3.Call call, IOException e);

    void onResponse( okhttp3.Call call,  Response2 response);
}
