package app.core;

/** Removes the child view at an index (ActionHolder clears its animation first). */
public interface ChildViewCallback {
    void removeChildAt(int index);
}
