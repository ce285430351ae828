package app.core;

import android.content.res.TypedArray;

/** Reads of styled attributes that may hold either a resource id or a plain integer. */
public abstract class TypedArrayHelper {
    /** The resource id at index, or else its integer value, or else defaultValue. */
    public static int readValue(TypedArray array, int index, int defaultValue) {
        int value = array.getResourceId(index, -1);
        if (value == -1) {
            value = array.getInt(index, defaultValue);
        }
        return value;
    }
}
