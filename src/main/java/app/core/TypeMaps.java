package app.core;

import java.util.EnumMap;
import java.util.HashMap;

/**
 * Holds an EnumMap and a HashMap of extra parameter annotations that the caller supplies, kept as
 * given without copying.
 */
public final class TypeMaps {

    public TypeMaps(
            final EnumMap enumMap,
            final HashMap inferredNullness,
            final HashMap extraParameterAnnotations
    ) {
        this.enumMap = enumMap;
        this.extraParameterAnnotations = extraParameterAnnotations;
    }

    public final EnumMap enumMap;
    public final HashMap extraParameterAnnotations;
}
