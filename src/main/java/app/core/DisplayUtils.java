package app.core;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Static display-unit helper that uses the system display metrics rather than any app context.
 */
public abstract class DisplayUtils
{
    /**
     * Converts Dp to Pixel
     */
    public static int dpToPx(int dp) {
        // The result is truncated, not rounded. At density 2.75, 3dp gives 8.25, which becomes 8.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
        return (int) px;
    }
}
