package app.core;

import androidx.collection.ArrayMap;

/** An array-backed map; AndroidX's ArrayMap does the work. */
public class SimpleArrayMap extends ArrayMap {
    public SimpleArrayMap(int capacity) {
        super(capacity);
    }

    public SimpleArrayMap() {
        super();
    }

    public void putAll(SimpleArrayMap map) {
        super.putAll((androidx.collection.SimpleArrayMap) map);
    }
}
