package app.core;

/** Where a value writer writes to. */
public interface ValueOutput {
}
