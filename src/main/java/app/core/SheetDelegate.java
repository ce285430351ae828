package app.core;

/** SheetDelegate: written from what its callers use. */
public class SheetDelegate {
    public int kind;
    public Object sheetBehavior;
    public Object expandedOffset() { return null; }
    public int hiddenOffset() { return 0; }
}
