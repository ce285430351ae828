package app.core;

/** PopupController: written from what its callers use. */
public class PopupController {
    public boolean isShowing() { return false; }
    public int anchor;
    public void show(int a0, int a1, boolean a2, boolean a3) {}
}
