package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

public final class ConnectivityServiceProvider implements ObjectProvider, CallbackMarker {
    public final Context context;

    public ConnectivityServiceProvider(Context c) {
        this.context = c;
    }

    @Override
    public Object getContext() {
        return this.context;
    }

    /**
     * As a factory of the dependency graph it provides the context it holds.
     */
    @Override
    public Object create() {
        return this.context;
    }

    /**
     * Fetches the service from the stored context on every call. The string is the value of
     * Context.CONNECTIVITY_SERVICE.
     */
    @Override
    public Object get() {
        return (ConnectivityManager) this.context.getSystemService("connectivity");
    }
}
