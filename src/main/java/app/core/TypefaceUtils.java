/*
 * Two unrelated static helpers: a saturating atomic add and a weight-adjusted typeface builder.
 */
package app.core;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

import java.util.concurrent.atomic.AtomicLong;

public abstract class TypefaceUtils {

    /**
     * A counter at Long.MAX_VALUE stays there, an overflowing sum is capped at Long.MAX_VALUE, and
     * the CAS loop retries on contention.
     */
    public static void addSaturating(AtomicLong counter, long length) {
        long prev;
        long next;
        do {
            prev = counter.get();
            if (prev == Long.MAX_VALUE) {
                return;
            }
            next = prev + length;
            if (next < 0) {
                next = Long.MAX_VALUE;
            }
        } while (!counter.compareAndSet(prev, next));
    }

    public static Typeface createAdjustedTypeface(Configuration config, Typeface input) {
        // Returns null before Android S, when the adjustment is undefined or zero, or when there
        // is no input. For example, weight 400 with adjustment 300 gives 700, kept within 1 to
        // 1000.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || config.fontWeightAdjustment == Integer.MAX_VALUE || config.fontWeightAdjustment == 0 || input == null) {
            return null;
        }
        return Typeface.create(input, MathUtils.clamp(input.getWeight() + config.fontWeightAdjustment, 1, 1000), input.isItalic());
    }
}
