package app.core;

/** An array map (AndroidX's SimpleArrayMap) made with a starting capacity. */
public class CompactArrayMap extends MenuCache {
    public CompactArrayMap(int capacity) {
        super(capacity);
    }
}
