package app.core;

/** BinderCallback: written from what its callers use. */
public interface BinderCallback {
}
