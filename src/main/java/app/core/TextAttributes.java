/*
 * Reads a styled attribute set into public fields. ATTR_MAP turns each styleable index into a case
 * number, and applyAttributes switches on that number to pick the field and read type. Most reads
 * pass the field's current value as the default, so an attribute that can't be read leaves the
 * field as it was. The TypedArray is recycled after the loop.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.util.TypedValue;

public final class TextAttributes {
    public static final SparseIntArray ATTR_MAP;

    public String resourceName;
    public float firstFloat;
    public int firstInt;
    public float secondFloat;
    public int secondInt;
    public int thirdInt;
    public float thirdFloat;
    public int resourceId;
    public int fourthInt;

    static {
        // Keys are styleable indices and values are case numbers: index 3 leads to case 1
        // (thirdFloat) and index 6 to case 10 (resourceId and resourceName). append with a key
        // below the last one falls back to put, so the unsorted order still builds a correct map.
        SparseIntArray sparseIntArray = new SparseIntArray();
        ATTR_MAP = sparseIntArray;
        sparseIntArray.append(3, 1);
        sparseIntArray.append(5, 2);
        sparseIntArray.append(9, 3);
        sparseIntArray.append(2, 4);
        sparseIntArray.append(1, 5);
        sparseIntArray.append(0, 6);
        sparseIntArray.append(4, 7);
        sparseIntArray.append(8, 8);
        sparseIntArray.append(7, 9);
        sparseIntArray.append(6, 10);
    }

    public final void applyAttributes(Context context, AttributeSet attrSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attrSet, StyleableAttrs.styleableIds);
        int indexCount = typedArray.getIndexCount();
        // Only the indices the attribute set actually supplies are visited, through getIndexCount
        // and getIndex.
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // An index missing from ATTR_MAP gives 0 from SparseIntArray.get and falls to the
            // default case, which skips it.
            switch (ATTR_MAP.get(index)) {
                case 1:
                    this.thirdFloat = typedArray.getFloat(index, this.thirdFloat);
                    break;
                case 2:
                    this.thirdInt = typedArray.getInt(index, this.thirdInt);
                    break;
                case 3:
                    if (typedArray.peekValue(index).type == 3) {
                        typedArray.getString(index);
                        break;
                    }
                    String label = androidx.constraintlayout.core.motion.utils.Easing.NAMED_EASING[typedArray.getInteger(index, 0)];
                    break;
                case 4:
                    typedArray.getInt(index, 0);
                    break;
                case 5:
                    // firstInt is read through TypedArrayHelper, again with the current value as
                    // default.
                    this.firstInt = TypedArrayHelper.readValue(typedArray, index, this.firstInt);
                    break;
                case 6:
                    this.secondInt = typedArray.getInteger(index, this.secondInt);
                    break;
                case 7:
                    this.firstFloat = typedArray.getFloat(index, this.firstFloat);
                    break;
                case 8:
                    this.fourthInt = typedArray.getInteger(index, this.fourthInt);
                    break;
                case 9:
                    this.secondFloat = typedArray.getFloat(index, this.secondFloat);
                    break;
                case 10:
                    // Case 10 accepts a reference, a string or another type. A reference sets
                    // resourceId, falling back to -1 when it can't be resolved.
                    int type = typedArray.peekValue(index).type;
                    if (type == TypedValue.TYPE_REFERENCE) {
                        this.resourceId = typedArray.getResourceId(index, -1);
                        break;
                    }
                    if (type == TypedValue.TYPE_STRING) {
                        String string = typedArray.getString(index);
                        // The raw string is kept in resourceName even when it also resolves to an
                        // id.
                        this.resourceName = string;
                        // a "type/name" reference string also resolves to a resource id
                        if (string.indexOf("/") > 0) {
                            this.resourceId = typedArray.getResourceId(index, -1);
                        }
                        break;
                    }
                    typedArray.getInteger(index, this.resourceId);
                    break;
                default:
                    break;
            }
        }
        // Recycling hands the TypedArray back to the system, so every read must happen before this
        // line.
        typedArray.recycle();
    }
}
