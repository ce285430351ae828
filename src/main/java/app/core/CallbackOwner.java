package app.core;

/** CallbackOwner: written from what its callers use. */
public interface CallbackOwner {
}
