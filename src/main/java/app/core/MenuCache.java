package app.core;

import androidx.collection.SimpleArrayMap;

/** AndroidX's SimpleArrayMap, under the name its users (view-holder records, spring animations) give it. */
public class MenuCache<T, U> extends SimpleArrayMap<T, U> {
    public MenuCache(int capacity) {
        super(capacity);
    }
}
