package app.core;

/** SheetDelegate: written from what its callers use. */
public class SheetDelegate {
    public int kind;
    public Object sheetBehavior;
    public int expandedOffset() { return 0; }
    public int hiddenOffset() { return 0; }
}
