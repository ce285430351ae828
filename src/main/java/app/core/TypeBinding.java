package app.core;

/**
 * Immutable pairing of a Class with a BaseTypeAdapter.
 */
public final class TypeBinding {
    public final BaseTypeAdapter adapter;
    public final Class type;

    public TypeBinding(Class cls, BaseTypeAdapter valueAdapter) {
        this.type = cls;
        this.adapter = valueAdapter;
    }
}
