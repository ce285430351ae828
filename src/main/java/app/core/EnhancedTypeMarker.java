package app.core;

/**
 * A type that carries, next to its origin, the enhanced type that annotations of Java code give
 * it.
 */
public interface EnhancedTypeMarker {

    TypeDescriptor getEnhancement();

    /** The origin: the type as it was before the enhancement. */
    KotlinTypeBase getDelegate2();
}
