package app.core;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** A map whose entries live in a delegate map; key views of the multimap read through it. */
public class MapSource extends AbstractMap {
    public final Map map = new HashMap();

    public Map delegateMap() {
        return map;
    }

    @Override
    public Set entrySet() {
        return delegateMap().entrySet();
    }

    @Override
    public Object remove(Object key) {
        return delegateMap().remove(key);
    }
}
