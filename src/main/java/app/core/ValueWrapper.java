package app.core;

/** Holds one value; the value may be absent. */
public class ValueWrapper {

    public final Object value;

    public ValueWrapper() {
        this(null);
    }

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
