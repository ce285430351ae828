package app.core;

/** ModelType: written from what its callers use. */
public enum ModelType {
    TYPE_THICK, TYPE_THIN;
}
