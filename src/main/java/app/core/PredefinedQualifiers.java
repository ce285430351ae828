package app.core;

/**
 * The qualifiers used in the predefined signatures of Java library functions: nullable, not
 * platform (known not null), and not nullable even as a type argument.
 */
public final class PredefinedQualifiers {

    public static final JavaTypeQualifiers NULLABLE = new JavaTypeQualifiers(Nullability.NULLABLE, null, false, false);
    public static final JavaTypeQualifiers NOT_PLATFORM = new JavaTypeQualifiers(Nullability.NOT_NULL, null, false, false);
    public static final JavaTypeQualifiers NOT_NULLABLE = new JavaTypeQualifiers(Nullability.NOT_NULL, null, true, false);

    private PredefinedQualifiers() {
    }
}
