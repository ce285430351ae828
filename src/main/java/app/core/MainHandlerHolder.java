package app.core;

import android.os.Looper;

public final class MainHandlerHolder {

    /**
     * Created once, at class load, pairing a kind-11 dispatcher with the main looper.
     */
    public static final app.core.MainHandlerHolder MAIN_INSTANCE;

    static {
        app.core.TypeBridge dispatcher = new app.core.TypeBridge(11);
        Looper looper = Looper.getMainLooper();
        MAIN_INSTANCE = new app.core.MainHandlerHolder(dispatcher, looper);
    }
    public final app.core.TypeBridge dispatcher;
    public final Looper looper;
    public MainHandlerHolder(app.core.TypeBridge dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
        this.looper = looper;
    }
}
