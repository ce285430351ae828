/*
 * Holds a Bitmap, a raw Map and an int generation in final fields that the constructor assigns
 * once.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;

public final class CachedBitmap {

    public final Bitmap bitmap;

    public final Map values;

    public final int generation;

    /** Sole constructor. */
    public CachedBitmap(Bitmap bitmapValue, Map map, int genVal) {
        this.bitmap = bitmapValue;
        this.values = map;
        this.generation = genVal;
    }

}
