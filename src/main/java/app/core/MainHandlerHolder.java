/*
 * Immutable pair of a StatusExceptionMapper and a Looper, both public final fields set only in the
 * constructor. MAIN_INSTANCE is the shared pairing, and callers can still build their own holders
 * from any mapper and looper.
 */
package app.core;

import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.StatusExceptionMapper;

public final class MainHandlerHolder {

    /**
     * Created once, at class load, pairing the API exception mapper with the main looper.
     */
    public static final app.core.MainHandlerHolder MAIN_INSTANCE;

    static {
        StatusExceptionMapper dispatcher = new ApiExceptionMapper();
        Looper looper = Looper.getMainLooper();
        MAIN_INSTANCE = new app.core.MainHandlerHolder(dispatcher, looper);
    }
    public final StatusExceptionMapper dispatcher;
    public final Looper looper;
    public MainHandlerHolder(StatusExceptionMapper dispatcher, Looper looper) {
        this.dispatcher = dispatcher;
        this.looper = looper;
    }
}
