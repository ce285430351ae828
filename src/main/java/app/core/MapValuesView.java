/*
 * Live collection of a BackingHashMap's values: size, lookups, iteration and removals go straight
 * to the map, so changes show on both sides. Adding is unsupported, because a value cannot be
 * stored without a key. remove, removeAll and retainAll call checkMutable on the map before
 * changing anything.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesView extends AbstractCollection<Object> implements Collection<Object>, ResultListener2 {
    public final BackingHashMap map;

    public MapValuesView(BackingHashMap backingHashMap) {
        this.map = backingHashMap;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean addAll(Collection<? extends Object> collection) {
        // The elements argument is checked before the unsupported-operation throw.
        NullChecks.checkParameter(collection, "elements");
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final void clear() {
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public final Iterator<Object> iterator() {
        BackingHashMap backingHashMap = this.map;
        // getClass() here only forces a NullPointerException if map is null.
        backingHashMap.getClass();
        return new MapIterator(backingHashMap, 2);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean remove(Object obj) {
        BackingHashMap backingHashMap = this.map;
        backingHashMap.checkMutable();
        // A negative index means no entry holds the value, so nothing changes. Otherwise only the
        // entry at that one index is removed, even when several keys share the value.
        int index = backingHashMap.indexOfValue(obj);
        if (index < 0) {
            return false;
        }
        backingHashMap.removeEntryAt(index);
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean removeAll(Collection<? extends Object> collection) {
        NullChecks.checkParameter(collection, "elements");
        this.map.checkMutable();
        // AbstractCollection walks iterator() and removes each match through that iterator's
        // remove.
        return super.removeAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean retainAll(Collection<? extends Object> collection) {
        NullChecks.checkParameter(collection, "elements");
        this.map.checkMutable();
        return super.retainAll(collection);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        // Reads the map's entry count directly, so the size is never computed by iterating.
        return this.map.entryCount;
    }
}
