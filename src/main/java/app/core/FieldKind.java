package app.core;

/** FieldKind: written from what its callers use. */
public enum FieldKind {
    GROUP, INT32, MESSAGE, STRING;
}
