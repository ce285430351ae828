package app.core;

import android.content.Context;
import android.app.PendingIntent;

/** AvailabilityHelper: written from what its callers use. */
public class AvailabilityHelper {
    public static AvailabilityHelper INSTANCE;
    public static Object LOCK;
    public Object getResolutionIntent(int a0, Context a1, Object a2) { return null; }
    public int checkAvailability(Context a0, int a1) { return 0; }
    public void showErrorNotification(Context a0, int a1, PendingIntent a2) {}
}
