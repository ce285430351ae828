package app.core;

/** ViewDragger: written from what its callers use. */
public class ViewDragger {
    public static Object default;
    public boolean isDragging() { return false; }
}
