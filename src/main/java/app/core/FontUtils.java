package app.core;

import android.graphics.Typeface;

/** Typeface helpers. */
public abstract class FontUtils {
    /** The typeface in the given weight (1 to 1000) and slant. */
    public static Typeface withWeight(Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
}
