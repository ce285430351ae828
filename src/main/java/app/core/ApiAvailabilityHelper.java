package app.core;

import android.content.Context;
import android.content.Intent;

/** ApiAvailabilityHelper: written from what its callers use. */
public class ApiAvailabilityHelper {
    public int checkAvailability(Context a0, int a1) { return 0; }
    public Intent getErrorResolutionIntent(int a0, Context a1, String a2) { return null; }
    public Object showErrorNotification(Context a0, int a1, Object a2) { return null; }
}
