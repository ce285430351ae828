package app.core;

/**
 * Kinds of class declaration, with a check for the kinds that are single instances.
 */
public enum ClassKind2 {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT;

    /**
     * True only for OBJECT and ENUM_ENTRY.
     */
    public final boolean isSingleton() {
        return this == OBJECT || this == ENUM_ENTRY;
    }
}
