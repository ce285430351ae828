package app.core;

/** FieldReader: written from what its callers use. */
public interface FieldReader {
}
