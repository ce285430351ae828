package app.core;

/** FieldMarker: written from what its callers use. */
public interface FieldMarker {
}
