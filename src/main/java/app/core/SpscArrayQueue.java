/*
 * Bounded single-producer, single-consumer queue stored in an AtomicReferenceArray whose length is
 * rounded up to a power of two. The producer and the consumer each keep their own AtomicLong
 * index, which is masked to pick a slot, and a null slot means empty. Here contains inserts an
 * element and peek removes one, and both publish with lazySet.
 */
package app.core;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue extends AtomicReferenceArray implements ObjectStore {
    public static final Integer maxLookAheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);
    public final AtomicLong producerIndex = new AtomicLong();
    public final AtomicLong consumerIndex = new AtomicLong();
    public final int lookAheadStep;
    public final int mask;
    public long producerLookAhead;

    public SpscArrayQueue(int capacity) {
        // Rounds capacity up to a power of two: 10 gives 1 << (32 - 28) = 16, so mask is 15.
        super(1 << 32 - Integer.numberOfLeadingZeros(capacity - 1));
        this.mask = this.length() - 1;
        // A quarter of the requested capacity, capped by the jctools.spsc.max.lookahead.step
        // system property, which defaults to 4096.
        this.lookAheadStep = Math.min(capacity / 4, maxLookAheadStep);
    }

    @Override
    public final boolean contains(Object object) {
        if (object == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        long lookAhead;
        AtomicLong atomicLong = this.producerIndex;
        long index = atomicLong.get();
        int mask = this.mask;
        int offset = (int) index & mask;
        // Only when index reaches the cached look-ahead does it probe the slot lookAheadStep
        // ahead. If that slot is free, later inserts skip the check up to that point; otherwise it
        // tests the current slot and returns false when that slot is full.
        if (index >= this.producerLookAhead) {
            lookAhead = this.lookAheadStep + index;
            if (this.get((int) lookAhead & mask) == null) {
                this.producerLookAhead = lookAhead;
            } else if (this.get(offset) != null) {
                return false;
            }
        }
        // The element is stored before the index advances, so the consumer never sees a higher
        // index while the slot is still empty.
        this.lazySet(offset, object);
        atomicLong.lazySet(index + 1L);
        return true;
    }

    @Override
    public final Object peek() {
        AtomicLong atomicLong = this.consumerIndex;
        long index = atomicLong.get();
        int offset = this.mask & (int) index;
        Object object = this.get(offset);
        if (object == null) {
            return null;
        }
        // Advances the index, then nulls the slot so the producer can reuse it.
        atomicLong.lazySet(index + 1L);
        this.lazySet(offset, null);
        return object;
    }

    @Override
    public final void clear() {
        do {
            // Keeps removing until peek returns null and the two indices agree, so an element
            // inserted mid-drain is removed too.
            if (this.peek() != null) continue;
            if (!this.isEmpty()) continue;
            break;
        } while (true);
    }

    @Override
    public final boolean isEmpty() {
        return this.producerIndex.get() == this.consumerIndex.get();
    }
}
