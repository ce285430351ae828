package app.core;

import android.content.Context;
import android.content.Intent;

/** ApiAvailabilityHelper: written from what its callers use. */
public abstract class ApiAvailabilityHelper {
    public abstract int checkAvailability(Context a0, int a1);
    public abstract Intent getErrorResolutionIntent(int a0, Context a1, String a2);
    public abstract Object showErrorNotification(Context a0, int a1, Object a2);
}
