package app.core;

/** What a compiled Kotlin class file holds, as its metadata annotation tells. */
public enum ClassKind {
    CLASS,
    FILE_FACADE,
    SYNTHETIC_CLASS,
    MULTIFILE_CLASS,
    MULTIFILE_CLASS_PART
}
