package app.core;

/** OnCompleteListener: written from what its callers use. */
public interface OnCompleteListener {
    default void onComplete(Object a0) {}
}
