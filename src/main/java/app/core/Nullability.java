package app.core;

/** What is known of a type's nullability from Java annotations. */
public enum Nullability {
    NULLABLE,
    NOT_NULL,
    FORCE_FLEXIBILITY
}
