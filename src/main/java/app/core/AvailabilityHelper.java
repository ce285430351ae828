package app.core;

import android.content.Context;

/** AvailabilityHelper: written from what its callers use. */
public class AvailabilityHelper {
    public static AvailabilityHelper INSTANCE;
    public static Object LOCK;
    public Object getResolutionIntent(int a0, Context a1, Object a2) { return null; }
    public Object checkAvailability(Context a0, int a1) { if (a0 == null) throw new NullPointerException(String.valueOf(a1)); return a0; }
}
