package app.core;

/**
 * Immutable pairing of a Class with a ValueAdapter.
 */
public final class TypeBinding {
    public final ValueAdapter adapter;
    public final Class type;

    public TypeBinding(Class cls, ValueAdapter valueAdapter) {
        this.type = cls;
        this.adapter = valueAdapter;
    }
}
