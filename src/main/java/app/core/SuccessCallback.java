package app.core;

/** SuccessCallback: written from what its callers use. */
public interface SuccessCallback {
    default void onSuccess(Request3 a0) {}
}
