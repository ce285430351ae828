/*
 * Abstract callback for font requests, with error and applied-typeface hooks for subclasses and a
 * static index range check.
 */
package app.core;

import android.graphics.Typeface;

public abstract class FontRequestCallback {

    /**
     * Bounds are checked before order. For example, from 3 and to 2 with size 5 passes the bounds
     * test and then throws IllegalArgumentException, while from -1 throws
     * IndexOutOfBoundsException. Equal indexes pass.
     */
    public static void checkRange(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        } else if (fromIndex <= toIndex) {
        } else {
            throw new IllegalArgumentException(SessionFactory.joinLabels(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    public abstract void onError(int reason);

    public abstract void onFontApplied(Typeface typeface, boolean applied);
}
