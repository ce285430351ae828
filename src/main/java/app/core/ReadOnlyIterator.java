/*
 * An iterator whose mode is set by the constructor. It either drops a number of leading elements
 * from a DropSequence, or wraps any iterator and yields IndexedValue2 pairs of index and element.
 * Both modes share the wrapped iterator and the remaining counter, and both reject remove.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, CameraMarker {
    // Mode 0 skips the first `remaining` elements; mode 1 pairs each element with its index, counted in `remaining`.
    public final int mode;
    public final Iterator iterator;
    /**
     * In mode 0 this counts down to zero as elements are skipped. In mode 1 it starts at the
     * default 0 and counts up.
     */
    public int remaining;

    public ReadOnlyIterator(DropSequence sequence) {
        this.mode = 0;
        this.iterator = sequence.elements.iterator();
        this.remaining = sequence.count;
    }

    public ReadOnlyIterator(Iterator iterator) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        this.iterator = iterator;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Skipping happens on the first hasNext or next. For example, a count of 2 over
                // [a, b, c] discards a and b, then yields c. If the source runs out first, the
                // loop stops and hasNext is false.
                while (true) {
                    if (this.remaining > 0) {
                        Iterator it = this.iterator;
                        if (!it.hasNext()) {
                            break;
                        }
                        it.next();
                        this.remaining--;
                    } else {
                        break;
                    }
                }
                return this.iterator.hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (true) {
                    if (this.remaining > 0) {
                        Iterator it = this.iterator;
                        if (!it.hasNext()) {
                            break;
                        }
                        it.next();
                        this.remaining--;
                    } else {
                        break;
                    }
                }
                return this.iterator.next();
            default:
                // The counter is read before it is incremented, so the first pair has index 0 and
                // the next has index 1.
                int index = this.remaining;
                this.remaining = index + 1;
                // The index goes negative only after passing Integer.MAX_VALUE. throwIndexOverflow
                // is then reached before any element is taken.
                if (index < 0) {
                    ListUtils2.throwIndexOverflow();
                    throw null;
                }
                Object other = this.iterator.next();
                return new IndexedValue2(index, other);
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
