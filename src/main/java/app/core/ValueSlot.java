package app.core;

/** ValueSlot: written from what its callers use. */
public interface ValueSlot {
}
