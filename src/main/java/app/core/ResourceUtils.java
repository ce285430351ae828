/*
 * Reports whether a drawable resource is not an adaptive icon, loading it only on API 26. Other
 * versions get true without loading, and a missing resource on API 26 gives false.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.os.Build;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ResourceUtils {
    /**
     * Seeded from uptime truncated to int.
     */
    public static final AtomicInteger nextId = new AtomicInteger((int) SystemClock.elapsedRealtime());

    public static boolean isLegacyDrawable(Resources resources, int i) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            return true;
        }
        boolean isAdaptive;
        try {
            isAdaptive = resources.getDrawable(i, null) instanceof AdaptiveIconDrawable;
        } catch (Resources.NotFoundException e) {
            return false;
        }
        return !isAdaptive;
    }
}
