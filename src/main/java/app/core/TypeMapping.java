/*
 * Immutable triple of a key class, a value class and a ResourceDecoder.
 */
package app.core;

public final class TypeMapping {
    public final Class keyClass;
    public final ResourceDecoder converter;
    public final Class valueClass;

    /**
     * Arguments arrive as key class, value class, then decoder, an order that differs from the
     * field declarations.
     */
    public TypeMapping(Class cls, Class cls2, ResourceDecoder resourceDecoder) {
        this.keyClass = cls;
        this.valueClass = cls2;
        this.converter = resourceDecoder;
    }
}
