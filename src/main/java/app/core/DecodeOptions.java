package app.core;

import androidx.collection.ArrayMap;

/**
 * The options an image load is made with, by name, handed from the request to each model loader,
 * decoder and transformation.
 */
public final class DecodeOptions {
    private final ArrayMap<String, Object> values = new ArrayMap<>();

    public DecodeOptions set(String name, Object value) {
        values.put(name, value);
        return this;
    }

    public Object get(String name) {
        return values.get(name);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DecodeOptions && values.equals(((DecodeOptions) other).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
