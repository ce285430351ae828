/*
 * Read-only collection view that answers membership through a map lookup and takes its iteration
 * order and array copies from a key list. Both sources come from the constructor and are never
 * replaced.
 */
package app.core;

import java.util.Iterator;

public final class ImmutableSetView extends ImmutableCollection {
    public final transient ImmutableMap map;
    public final transient KeyList list;

    public ImmutableSetView(ImmutableMap map, KeyList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] existingCopy) {
        // Copying starts at offset in the caller's array, and the list's own result is returned
        // unchanged.
        return this.list.copyIntoArray(offset, existingCopy);
    }

    @Override
    public final boolean contains(Object target) {
        // An element counts as present only when the map gives it a non-null value.
        return this.map.get(target) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        this.map.getClass();
        return 1;
    }
}
