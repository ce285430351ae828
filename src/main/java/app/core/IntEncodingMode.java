package app.core;

/** IntEncodingMode: written from what its callers use. */
public enum IntEncodingMode {
    DEFAULT;
}
