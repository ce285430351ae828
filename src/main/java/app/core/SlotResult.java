package app.core;

/** A simple (not flexible) Kotlin type in the type checker's model (ElementTable.findSlot). */
public interface SlotResult {
}
