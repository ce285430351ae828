/*
 * Contract for an HTTP call over an OkHttp request, run blocking via execute or asynchronously via
 * enqueue.
 */
package app.core;

import java.io.IOException;

import retrofit2.Response;

public interface Call2<T> extends Cloneable {
    Response execute() throws IOException;

    void enqueue(ResponseCallback callback);

    boolean isExecuted();

    void cancel();

    Call2 copy();

    okhttp3.Request request();
}
