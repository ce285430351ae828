/*
 * Stores objects by integer index in an atomic array that grows on demand. Reads at or past the
 * current end return null. A write past the end copies the old contents into a larger array, sets
 * the new slot and publishes that array through the volatile field.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ConcurrentSparseArray {
    private volatile AtomicReferenceArray<Object> array;

    public ConcurrentSparseArray(int size) {
        this.array = new AtomicReferenceArray<>(size);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int i) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        if (i < atomicReferenceArray.length()) {
            return atomicReferenceArray.get(i);
        }
        return null;
    }

    public final void put(int i, PoolWorker timedValue) {
        AtomicReferenceArray<Object> atomicReferenceArray = this.array;
        int length = atomicReferenceArray.length();
        if (i < length) {
            atomicReferenceArray.set(i, timedValue);
            return;
        }
        // Grow to double the length, or just enough to hold index i if that is larger.
        int i2 = i + 1;
        int i3 = length * 2;
        // With length 4, index 5 gives a new length of 8 and index 10 gives 11.
        if (i2 >= i3) {
            i3 = i2;
        }
        AtomicReferenceArray<Object> atomicReferenceArray2 = new AtomicReferenceArray<>(i3);
        for (int i4 = 0; i4 < length; i4++) {
            atomicReferenceArray2.set(i4, atomicReferenceArray.get(i4));
        }
        atomicReferenceArray2.set(i, timedValue);
        // Until this assignment, readers that already captured the old array keep reading it.
        this.array = atomicReferenceArray2;
    }
}
