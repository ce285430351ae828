package app.core;

/** DecorHelper: written from what its callers use. */
public class DecorHelper {
    public Object menu;
    public Object anchorView;
    public Object activePopup;
    public Object pendingRunnable;
    public Object overflowPopup;
}
