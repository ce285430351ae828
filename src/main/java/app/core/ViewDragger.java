package app.core;

/** ViewDragger: written from what its callers use. */
public class ViewDragger {
    public boolean isDragging() { return false; }
}
