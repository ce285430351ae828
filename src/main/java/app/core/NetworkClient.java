package app.core;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The HTTP client that the request path's Retrofit instance calls through.
 */
public final class NetworkClient implements Call.Factory {

    public final OkHttpClient client;

    public NetworkClient(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }
}
