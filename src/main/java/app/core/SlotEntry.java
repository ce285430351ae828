package app.core;

/** One entry of the slot arrays. */
public interface SlotEntry {
}
