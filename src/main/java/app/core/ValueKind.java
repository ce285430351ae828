package app.core;

/** ValueKind: written from what its callers use. */
public enum ValueKind {
    INT;
}
