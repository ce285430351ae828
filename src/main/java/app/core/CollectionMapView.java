/*
 * Exposes a BackingHashMap as a live collection that can be read and removed from, but not added
 * to. Every query and removal goes straight to the map, so changes made through the view show in
 * the map and the reverse. add and addAll always throw UnsupportedOperationException. Bulk
 * removals first run the map's mutability check and then defer to the base class.
 */
package app.core;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * A {@link Collection} implementation that is backed by a {@link BackingHashMap}.
 * Mode 0 views the map's entries, any other mode its keys.
 */
public final class CollectionMapView extends MapViewBase2 {

  public final int mode;
  public final BackingHashMap map;

  public CollectionMapView(BackingHashMap backingMap, int mode) {
    super(0);
    this.mode = mode;
    map = backingMap;
  }

  @Override
  public boolean containsAll(Collection elements) {
    if (mode == 0) {
      Preconditions2.checkNotNullParameter(elements, "elements");
      return map.containsAllEntries(elements);
    } else {
      return super.containsAll(elements);
    }
  }

  @Override
  public final int getSize() {
    if (mode == 0) {
      return map.entryCount;
    } else {
      return map.entryCount;
    }
  }

  @Override
  public final boolean add(Object element) {
    if (mode == 0) {
      Preconditions2.checkNotNullParameter((Map.Entry) element, "element");
      throw new UnsupportedOperationException();
    } else {
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public final boolean addAll(Collection elements) {
    if (mode == 0) {
      Preconditions2.checkNotNullParameter(elements, "elements");
      throw new UnsupportedOperationException();
    } else {
      Preconditions2.checkNotNullParameter(elements, "elements");
      throw new UnsupportedOperationException();
    }
  }

  @Override
  public final void clear() {
    if (mode == 0) {
      map.clear();
    } else {
      map.clear();
    }
  }

  @Override
  public final boolean contains(Object element) {
    if (mode == 0) {
      // A value that is not a Map.Entry can never be in the entry view, so it is rejected before
      // the null check and the lookup.
      if (!(element instanceof Map.Entry)) {
        return false;
      }
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>) element;
      Preconditions2.checkNotNullParameter(entry, "element");
      return map.containsEntry(entry);
    } else {
      return map.containsKey(element);
    }
  }

  @Override
  public final boolean isEmpty() {
    if (mode == 0) {
      return map.isEmpty();
    } else {
      return map.isEmpty();
    }
  }

  @Override
  public final Iterator iterator() {
    if (mode == 0) {
      // Iterator kind 0 is passed for the entry view and 1 for the key view, mirroring this view's
      // mode.
      return new MapIterator(map, 0);
    } else {
      return new MapIterator(map, 1);
    }
  }

  @Override
  public final boolean remove(Object element) {
    if (mode == 0) {
      boolean removed = false;
      if (element instanceof Map.Entry) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) element;
        Preconditions2.checkNotNullParameter(entry, "element");
        // The mutability check runs before the lookup, so it applies even when nothing would be
        // removed.
        map.checkIsMutable();
        int index = map.findKey(entry.getKey());
        if (index >= 0) {
          Object[] values = map.valuesArray;
          Preconditions2.checkNotNull(values);
          // An entry is removed only when its key is present and the stored value matches as well;
          // for a map holding a=1, removing the entry a=2 finds the key but returns false and
          // leaves the map unchanged.
          if (Preconditions2.areEqual(values[index], entry.getValue())) {
            map.removeEntryAt(index);
            removed = true;
          }
        }
      }
      return removed;
    } else {
      // Key mode removes whatever value the key maps to; findKey gives a negative index for an
      // absent key, and that case returns false.
      map.checkIsMutable();
      int index = map.findKey(element);
      if (index < 0) {
        return false;
      }
      map.removeEntryAt(index);
      return true;
    }
  }

  @Override
  public final boolean removeAll(Collection elements) {
    if (mode == 0) {
      Preconditions2.checkNotNullParameter(elements, "elements");
      // The mutability check comes first, so it applies even when the argument is empty or matches
      // nothing.
      map.checkIsMutable();
      return super.removeAll(elements);
    } else {
      Preconditions2.checkNotNullParameter(elements, "elements");
      map.checkIsMutable();
      return super.removeAll(elements);
    }
  }

  @Override
  public final boolean retainAll(Collection elements) {
    if (mode == 0) {
      Preconditions2.checkNotNullParameter(elements, "elements");
      map.checkIsMutable();
      return super.retainAll(elements);
    } else {
      Preconditions2.checkNotNullParameter(elements, "elements");
      map.checkIsMutable();
      return super.retainAll(elements);
    }
  }
}
