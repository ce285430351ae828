package app.core;

/** Tags the settings keys and name values of one family. */
public interface MarkerInterface2 {
}
