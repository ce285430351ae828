/*
 * Presents the keys of an ImmutableMap as a set. Size and membership come from the map, where a
 * key counts as present when its lookup is non-null, while iteration and array copying go to a
 * separate EntryArrayList.
 */
package app.core;

import java.util.Iterator;

public final class MapKeySet extends ImmutableSetBase {
    public final transient ImmutableMap map;
    public final transient EntryArrayList list;

    public MapKeySet(ImmutableMap map, EntryArrayList list) {
        super(0);
        this.map = map;
        this.list = list;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        return list.copyIntoArray(dst);
    }

    @Override
    public final boolean contains(Object target) {
        final Object value = map.get(target);
        return value != null;
    }

    @Override
    public final Iterator iterator() {
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return map.size;
    }
}
