/*
 * Wraps a tag map, stored by reference. EMPTY shares one empty map, and toString returns the same
 * fixed text whatever the map holds.
 */
package app.core;

import android.util.ArrayMap;

public class CaptureTags {
    public static final CaptureTags EMPTY = new CaptureTags(new ArrayMap());
    public final ArrayMap tags;


    public CaptureTags(ArrayMap arrayMap) {
        this.tags = arrayMap;
    }

    @Override
    public final String toString() {
        return "android.hardware.camera2.CaptureRequest.setTag.CX";
    }
}
