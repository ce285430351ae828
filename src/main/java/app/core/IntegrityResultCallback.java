package app.core;

/** IntegrityResultCallback: written from what its callers use. */
public interface IntegrityResultCallback {
}
