package app.core;

/** Whether a Java collection type is seen as read-only or mutable. */
public enum Mutability {
    READ_ONLY,
    MUTABLE
}
