package app.core;

/** A compile-time constant: its value, and its type as seen from a module. */
public abstract class ConstantValue {

    public final Object value;

    public ConstantValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public abstract Object getType(ModuleDescriptor module);

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
