package app.core;

/**
 * An annotation argument whose value is a literal (a boxed primitive, a String or a primitive
 * array), read from a Java annotation instance.
 */
public final class PrimitiveValue extends NamedDescriptorBase {
    public final Object value;

    public PrimitiveValue(Name name, Object value) {
        super(name);
        this.value = value;
    }
}
