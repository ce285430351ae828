/*
 * Exposes a map's values as a live collection in one of two modes, chosen by which constructor
 * runs. Mode 0 wraps a MapSource and iterates its delegate map's values when there is one,
 * otherwise it walks the source itself. Mode 1 wraps a BackingMap and answers size, contains and
 * emptiness from it. When the inherited removal methods throw UnsupportedOperationException, mode
 * 1 removes through the map's keys instead.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapValuesView2 extends AbstractCollection {
    /**
     * Typed as AbstractMap so both modes fit in one field; each method casts it according to mode.
     */
    public final AbstractMap backing;
    /**
     * 0 for a MapSource and 1 for a BackingMap; only the constructors set it.
     */
    public final int mode;

    public MapValuesView2(MapSource backing) {
        this.mode = 0;
        this.backing = backing;
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                MapSource mapSource = (MapSource) this.backing;
                Map map = mapSource.delegateMap();
                // Without a delegate map, the source's own iterator, built with argument 2,
                // supplies the values.
                return map != null ? map.values().iterator() : new SourceIterator(mapSource, 2);
            default:
                // Values come from walking the entry set, one entry per value.
                Iterator it = ((BackingMap) this.backing).entrySet().iterator();
                return new EntryValueIterator(it);
        }
    }

    @Override
    public final int size() {
        switch (this.mode) {
            case 0:
                return ((MapSource) this.backing).size();
            default:
                return ((BackingMap) this.backing).size();
        }
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                ((MapSource) this.backing).clear();
                return;
            default:
                ((BackingMap) this.backing).clear();
                return;
        }
    }

    public MapValuesView2(BackingMap backingMap) {
        this.mode = 1;
        this.backing = backingMap;
    }

    @Override
    public boolean contains(Object obj) {
        switch (this.mode) {
            case 1:
                return ((BackingMap) this.backing).containsValue(obj);
            default:
                // Mode 0 uses AbstractCollection, which scans the iterator.
                return super.contains(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.mode) {
            case 1:
                return ((BackingMap) this.backing).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.mode) {
            case 1:
                try {
                    // AbstractCollection removes through the iterator; if that iterator refuses
                    // removal, the fallback below runs.
                    return super.remove(obj);
                } catch (UnsupportedOperationException unused) {
                    // Removes the first entry holding the value through its key.
                    BackingMap backingMap = (BackingMap) this.backing;
                    Iterator it = backingMap.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        if (EqualityHelper.equalsSafe(obj, entry.getValue())) {
                            // Only the first matching entry goes, so with a->1 and b->1, removing
                            // 1 drops just one of them; returning at once also stops the walk
                            // after the map has changed.
                            backingMap.remove(entry.getKey());
                            return true;
                        }
                    }
                    return false;
                }
            default:
                return super.remove(obj);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 1:
                try {
                    //noinspection ConstantConditions
                    if (collection == null) {
                        // Throwing null raises a NullPointerException, so a null argument fails
                        // before any work is done.
                        throw null;
                    }
                    return super.removeAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // Collects the keys of matching values and removes them from the key view.
                    HashSet hashSet = new HashSet();
                    BackingMap backingMap = (BackingMap) this.backing;
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap.entrySet()) {
                        // Keys are gathered first and removed afterwards, so the map is not
                        // changed while its entry set is being walked.
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    // Removing these keys from the delegate's key view drops every entry whose
                    // value is in the collection; the result tells whether any key was removed.
                    return backingMap.delegate.keys().removeAll(hashSet);
                }
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 1:
                try {
                    //noinspection ConstantConditions
                    if (collection == null) {
                        throw null;
                    }
                    return super.retainAll(collection);
                } catch (UnsupportedOperationException unused) {
                    // Collects the keys of matching values and retains them in the key view.
                    HashSet hashSet = new HashSet();
                    BackingMap backingMap = (BackingMap) this.backing;
                    for (Map.Entry entry : (Set<Map.Entry>) backingMap.entrySet()) {
                        if (collection.contains(entry.getValue())) {
                            hashSet.add(entry.getKey());
                        }
                    }
                    // Keeping only the gathered keys drops every entry whose value is not in the
                    // collection.
                    return backingMap.delegate.keys().retainAll(hashSet);
                }
            default:
                return super.retainAll(collection);
        }
    }
}
