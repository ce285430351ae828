/*
 * Static pass-throughs to android.os.Trace: one checks whether tracing is on, the other sets a
 * named counter.
 */
package app.core;

import android.os.Trace;

public abstract class TraceCompat {
    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    public static void setCounter(String counterName, int counterValue) {
        Trace.setCounter(counterName, counterValue);
    }
}
