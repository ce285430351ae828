package app.core;

/** Tracks whether a pooled object has been recycled, so that a use after recycling fails early. */
public class StateVerifier {
    private volatile boolean isReleased;

    public void throwIfRecycled() {
        if (isReleased) {
            throw new IllegalStateException("Already released");
        }
    }

    public void setRecycled(boolean isRecycled) {
        this.isReleased = isRecycled;
    }
}
