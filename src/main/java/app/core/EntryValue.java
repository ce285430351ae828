package app.core;

/** The value of one named annotation argument. */
public interface EntryValue {
}
