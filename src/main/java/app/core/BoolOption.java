/*
 * Compares android.util.Size objects by pixel area for sorting, with a flag that reverses the
 * order.
 */
package app.core;

import android.util.Size;

import java.util.Comparator;

// Orders sizes by area, largest first when descending is set.
public final class BoolOption implements Comparator {
    public final boolean descending;

    public BoolOption(boolean descending) {
        this.descending = descending;
    }

    @Override
    public final int compare(Object a, Object b) {
        // Areas are computed as long so large sizes cannot overflow int; for example, 4x3 against
        // 2x5 gives signum(12 - 10) = 1.
        int result = Long.signum((long)((Size) a).getWidth() * (long)((Size) a).getHeight() - (long)((Size) b).getWidth() * (long)((Size) b).getHeight());
        return descending ? result * -1 : result;
    }
}
