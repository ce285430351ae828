/*
 * Read-only list view over a shared array whose values sit in alternating slots, exposing length
 * values that begin at a fixed offset.
 */
package app.core;

import java.util.Objects;

public final class EntryArrayList extends ImmutableListBase {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;
    public EntryArrayList(int i, int i2, Object[] objArr) {
        super(0);
        this.elements = objArr;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int size() {
        return this.length;
    }

    // reads every second slot, starting at offset
    @Override
    public final Object get(int i) {
        com.google.common.base.Preconditions.checkElementIndex(i, this.length);
        // Index i maps to slot offset + 2i, so with offset 1, get(2) reads slot 5; a null slot
        // throws instead of being returned.
        return Objects.requireNonNull(this.elements[(i + i) + this.offset]);
    }
}
