/*
 * Entry-set view of an ImmutableMap that always reports a size of one. Iteration and array copying
 * both go through an ImmutableEntryList, which is built on first use and cached in backingSet.
 * contains looks up the entry's key in the map.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSetImpl {
    public final transient ImmutableMap map;
    public final transient Object[] alternatingKeyValues;
    public final transient int size;

    public MapEntrySet(ImmutableMap map, Object[] entries) {
        // The size is fixed at 1 whatever the length of entries.
        super(1);
        this.size = 1;
        this.map = map;
        this.alternatingKeyValues = entries;
    }

    @Override
    public final int copyIntoArray(Object[] dst) {
        AbstractImmutableList abstractImmutableList = this.backingSet;
        if (abstractImmutableList == null) {
            abstractImmutableList = new ImmutableEntryList(this);
            this.backingSet = abstractImmutableList;
        }
        return abstractImmutableList.copyInto(dst);
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only when its value is non-null and equal to what the map holds for
            // its key, so an entry with a null value is always reported absent.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        AbstractImmutableList abstractImmutableList = this.backingSet;
        if (abstractImmutableList == null) {
            abstractImmutableList = new ImmutableEntryList(this);
            this.backingSet = abstractImmutableList;
        }
        return abstractImmutableList.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
