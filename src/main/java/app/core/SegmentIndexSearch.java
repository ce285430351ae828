package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class SegmentIndexSearch {
    /**
     * Binary search in directory for pos + 1, over the first segments.length entries. Returns the
     * matching index or the insertion point. Example: {3, 7, 10} with pos 6 gives 1; with pos 7 it
     * gives 2.
     */
    public static final int  findSegmentIndex(SegmentedByteString byteString, int pos) {
        Intrinsics.checkNotNullParameter(byteString, "<this>");
        int lastPos = pos + 1;
        int i = byteString.segments.length;
        int[] directory = byteString.directory;
        Intrinsics.checkNotNullParameter(directory, "<this>");
        int _low = 0;
        int _high = i - 1;
        while (true) {
            if (_low > _high) {
                // Not found: the insertion point.
                return _low;
            }
            // The unsigned shift keeps the midpoint right even if _low + _high overflows int.
            int mid = (_low + _high) >>> 1;
            int midVal2 = directory[mid];
            if (midVal2 < lastPos) {
                _low = mid + 1;
            } else if (midVal2 <= lastPos) {
                return mid;
            } else {
                _high = mid - 1;
            }
        }
    }
}
