package app.core;

/** An annotation argument whose value is an enum constant, read from a Java annotation instance. */
public final class EnumValue extends NamedDescriptorBase {
    public final Enum value;

    public EnumValue(Name name, Enum value) {
        super(name);
        this.value = value;
    }
}
