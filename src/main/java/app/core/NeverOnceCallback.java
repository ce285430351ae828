package app.core;

/** NeverOnceCallback: written from what its callers use. */
public interface NeverOnceCallback {
    default void onSuccess(Object a0) {}
    default void onFailure(Throwable a0) {}
}
