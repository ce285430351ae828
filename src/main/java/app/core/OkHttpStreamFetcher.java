/*
 * Loads a GlideUrl as an InputStream through an OkHttp Call.Factory, reporting asynchronously.
 * enqueue builds the request from the URL string and headers, stores the callback and starts the
 * call with this object as the OkHttp callback. onResponse or onFailure then reports to the stored
 * callback. start releases the stream and body that a successful response opened and clears the
 * callback, and cancel aborts the pending call.
 */
package app.core;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.ResponseBody;

public final class OkHttpStreamFetcher implements DataFetcher, okhttp3.Callback {
    public DataCallback callback;
    /**
     * Volatile so that cancel sees the call assigned by enqueue, even from another thread.
     */
    public volatile Call call;
    public final Call.Factory client;
    /**
     * Set only on a successful response; it wraps the body's source and is closed by start.
     */
    public CountingInputStream inputStream;
    public ResponseBody responseBody;
    public final GlideUrl urlProvider;

    public OkHttpStreamFetcher(Call.Factory deviceInfoBase, GlideUrl glideUrl) {
        this.client = deviceInfoBase;
        this.urlProvider = glideUrl;
    }

    @Override // app.core.DataFetcher
    public final Class getTargetClass() {
        return InputStream.class;
    }

    @Override // app.core.DataFetcher
    public final void start() {
        // The stream is closed before the body it reads from, and an IOException on close is
        // ignored.
        try {
            InputStream inputStream = this.inputStream;
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException unused) {
        }
        ResponseBody responseBody = this.responseBody;
        if (responseBody != null) {
            responseBody.close();
        }
        this.callback = null;
    }

    @Override // app.core.DataFetcher
    public final void enqueue(Priority priority, DataCallback dataCallback) {
        Request.Builder componentContainer = new Request.Builder();
        componentContainer.url(this.urlProvider.toStringUrl());
        // addHeader appends, so each entry of the GlideUrl's header map is added without replacing
        // a header of the same name.
        for (Map.Entry entry : this.urlProvider.headers.getHeaders().entrySet()) {
            String key = (String) entry.getKey();
            componentContainer.addHeader(key, (String) entry.getValue());
        }
        Request request = componentContainer.build();
        // The callback is stored before the call is enqueued, so onResponse or onFailure find it
        // set even if they run on another thread.
        this.callback = dataCallback;
        this.call = this.client.newCall(request);
        this.call.enqueue(this);
    }

    @Override // app.core.DataFetcher
    public final int getPriority() {
        return 2;
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, okhttp3.Response response2) {
        ResponseBody responseBodyBody = response2.body();
        this.responseBody = responseBodyBody;
        // Only 2xx responses yield a stream. Any other status fails with an ApiException that
        // carries the status code and message.
        if (response2.isSuccessful()) {
            ResponseBody body = this.responseBody;
            Preconditions.checkNotNull(body, "Argument must not be null");
            // OkHttp reports -1 when the length is unknown, and the value is passed unchanged to
            // CountingInputStream.
            long j = body.contentLength();
            InputStream streamInputStream = this.responseBody.source().inputStream();
            this.inputStream = new CountingInputStream(streamInputStream, j);
            this.callback.onDataReady(this.inputStream);
            return;
        }
        this.callback.onLoadFailed(new ApiException(response2.code(), response2.message(), null));
    }

    @Override // app.core.DataFetcher
    public final void cancel() {
        Call call = this.call;
        if (call != null) {
            call.cancel();
        }
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException iOException) {
        Log.isLoggable("OkHttpFetcher", Log.DEBUG);
        this.callback.onLoadFailed(iOException);
    }
}
