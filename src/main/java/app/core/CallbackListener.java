package app.core;

/** CallbackListener: written from what its callers use. */
public interface CallbackListener {
}
