/*
 * Supplies a per-thread initial value chosen by type, computed once per thread on first get.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class ThreadLocalDefaults extends ThreadLocal {
    // ThreadLocal impl.
    @Override
    public final Object initialValue() {
        // 0 gives a strict UTC HTTP-date formatter and 1 a Random. 2 gives the main handler
        // executor on the main thread, a handler executor on other looper threads, and null
        // without a looper. 3 gives false, and anything else 0L.
        switch (type) {
            case 1:
                return new Random();
            case 2:
                return Looper.myLooper() == Looper.getMainLooper() ? IoExecutor.getMainHandlerExecutor() : (Looper.myLooper() != null ? new HandlerExecutor(new Handler(Looper.myLooper()), 0) : null);
            case 3:
                return (Boolean) false;
            case 0:
                final DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                format.setLenient(false);
                format.setTimeZone(Timeouts2.UTC);
                return format;
            default:
                return 0L;
        }
    }

    public final int type;

    public ThreadLocalDefaults(int type) {
        this.type = type;
    }
}
