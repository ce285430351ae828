/*
 * Immutable record pairing a source class and a target class with the converter used between them.
 */
package app.core;

public final class ConverterBinding {
    public final Class fromType;
    public final ValueConverter2 converter;
    public final Class toType;
    public ConverterBinding(Class cls, Class cls2, ValueConverter2 ValueConverter2) {
        this.fromType = cls;
        this.toType = cls2;
        this.converter = ValueConverter2;
    }
}
