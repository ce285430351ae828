package app.core;

/** SlotFormat: written from what its callers use. */
public class SlotFormat {
    public int rank;
}
