package app.core;

/**
 * Names of the annotations that Kotlin reflection puts on Java types whose nullability or
 * mutability it has enhanced.
 */
public final class KotlinAnnotations {
    public static final FqName ENHANCED_NULLABILITY_ANNOTATION = new FqName("kotlin.jvm.internal.EnhancedNullability");
    public static final FqName ENHANCED_MUTABILITY_ANNOTATION = new FqName("kotlin.jvm.internal.EnhancedMutability");

    private KotlinAnnotations() {
    }
}
