package app.core;

import java.util.LinkedHashMap;

public final class LruCacheMap {
    public final LinkedHashMap cache;

    // Mode 1 keeps insertion order, any other mode keeps access order.
    public LruCacheMap(int mode) {
        switch (mode) {
            case 1:
                this.cache = new LinkedHashMap<>();
                return;
            default:
                // The third argument true gives access order, so the first entry is the least
                // recently used.
                this.cache = new LinkedHashMap<>(0, 0.75f, true);
                return;
        }
    }
}
