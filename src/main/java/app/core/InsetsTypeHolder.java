package app.core;

/** A declaration's modality: whether it can be overridden or subclassed. */
public enum InsetsTypeHolder {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT
}
