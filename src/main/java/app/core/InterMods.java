package app.core;

/** A menu row click handler (ItemClickListener hands it the row position). */
public interface InterMods extends ItemClickListener.Handler {
}
