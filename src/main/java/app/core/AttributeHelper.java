/*
 * Static helpers with no shared state: two read attributes from Android XML, one obtains a
 * TypedArray with or without a theme, and two work on an ArraySet's parallel hashes and values
 * arrays. indexOfValue treats those arrays as sorted by hash.
 */
package app.core;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.core.content.res.ComplexColorCompat;
import androidx.core.content.res.TypedArrayUtils;

import java.util.ConcurrentModificationException;

import org.xmlpull.v1.XmlPullParser;

public abstract class AttributeHelper {
    /** The complex colour (gradient or colour state list) named by the attribute, or colour 0 when it is absent. */
    public static final ComplexColorCompat loadComplexColor(TypedArray typedArray, XmlPullParser parser, Resources.Theme theme, String name, int index) {
        return TypedArrayUtils.getNamedComplexColor(typedArray, parser, theme, name, index, 0);
    }

    public static final boolean hasAttribute(XmlPullParser parser, String attribute) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attribute) != null;
    }

    /**
     * Binary-searches the hashes, then scans the run of equal hashes forward and back for an equal
     * value. It returns the match, the search's negative result when the hash is absent, or ~end,
     * the slot after the run. For example, with hashes {3,5,5,5,9}, hash 5, the search landing on
     * 2 and no equal value, the forward scan stops at end 4 and the result is ~4 = -5.
     */
    public static final int indexOfValue(final ArraySet arraySet, final Object value, int hash) {
        Preconditions2.checkNotNullParameter(arraySet, "<this>");
        final int count = arraySet.count;
        // An empty set returns -1, which is ~0, the first slot.
        if (count == 0) {
            return -1;
        }
        int index;
        try {
            index = EmptyArrays.binarySearch(arraySet.count, hash, arraySet.hashes);
        }
        catch (IndexOutOfBoundsException ex) {
            // An index error from the search is reported as the set having changed during the
            // lookup.
            throw new ConcurrentModificationException();
        }
        if (index < 0 || Preconditions2.areEqual(value, arraySet.values[index])) {
            return index;
        }
        int end;
        for (end = index + 1; end < count && arraySet.hashes[end] == hash; ++end) {
            if (Preconditions2.areEqual(value, arraySet.values[end])) {
                return end;
            }
        }
        for (--index; index >= 0 && arraySet.hashes[index] == hash; --index) {
            if (Preconditions2.areEqual(value, arraySet.values[index])) {
                return index;
            }
        }
        return ~end;
    }

    public static final void allocateArrays(ArraySet arraySet, int n) {
        Preconditions2.checkNotNullParameter(arraySet, "<this>");
        arraySet.hashes = new int[n];
        arraySet.values = new Object[n];
    }

    public static TypedArray obtainStyledAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] iArr) {
        if (theme == null) {
            return resources.obtainAttributes(attributeSet, iArr);
        }
        return theme.obtainStyledAttributes(attributeSet, iArr, 0, 0);
    }
}
