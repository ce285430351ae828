package app.core;

import androidx.collection.SimpleArrayMap;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Entry iterator of an array map's entry set (MapEntrySet2 mode 0): walks the map by index, and
 * is itself the current entry, so getValue/setValue read and write the map's slot and remove drops it.
 */
public final class IndexedArrayMapIterator implements Iterator, Map.Entry {
    public final SimpleArrayMap map;
    public int end;
    public int index = -1;
    public boolean entryValid;

    public IndexedArrayMapIterator(SimpleArrayMap map) {
        this.map = map;
        this.end = map.size() - 1;
    }

    @Override
    public boolean hasNext() {
        return index < end;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        index++;
        entryValid = true;
        return this;
    }

    @Override
    public void remove() {
        if (!entryValid) {
            throw new IllegalStateException();
        }
        map.removeAt(index);
        index--;
        end--;
        entryValid = false;
    }

    @Override
    public Object getKey() {
        if (!entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return map.keyAt(index);
    }

    @Override
    public Object getValue() {
        if (!entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return map.valueAt(index);
    }

    @Override
    public Object setValue(Object value) {
        if (!entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        return map.setValueAt(index, value);
    }

    @Override
    public boolean equals(Object o) {
        if (!entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) o;
        Object key = map.keyAt(index);
        Object value = map.valueAt(index);
        return (key == null ? e.getKey() == null : key.equals(e.getKey()))
                && (value == null ? e.getValue() == null : value.equals(e.getValue()));
    }

    @Override
    public int hashCode() {
        if (!entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
        Object key = map.keyAt(index);
        Object value = map.valueAt(index);
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
