package app.core;

/**
 * The predefined qualifiers by their role in a signature: an object argument is not platform, a
 * function argument is not nullable, a returned value is nullable.
 */
public final class TypeQualifiers {

    public static final JavaTypeQualifiers OBJECT_ARGUMENT = PredefinedQualifiers.NOT_PLATFORM;
    public static final JavaTypeQualifiers FUNCTION_ARGUMENT = PredefinedQualifiers.NOT_NULLABLE;
    public static final JavaTypeQualifiers RETURN_VALUE = PredefinedQualifiers.NULLABLE;

    private TypeQualifiers() {
    }
}
