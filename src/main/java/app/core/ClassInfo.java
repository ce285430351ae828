package app.core;

/** The getter of a property with two receivers (KProperty2.Getter). */
public interface ClassInfo extends ConfigListener {
}
