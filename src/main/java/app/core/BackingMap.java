package app.core;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** The map view of a multimap: each key to its collection of values, read from the backing map. */
public class BackingMap extends AbstractMap {
    public final Object owner;
    public final Map backingMap;
    public NodeValues delegate;

    public BackingMap(Object owner, Object backingMap) {
        this.owner = owner;
        this.backingMap = (Map) backingMap;
    }

    @Override
    public Set entrySet() {
        return backingMap.entrySet();
    }

    @Override
    public Object remove(Object key) {
        return backingMap.remove(key);
    }
}
