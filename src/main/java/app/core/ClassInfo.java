package app.core;

/** Information about a reflected class. */
public interface ClassInfo {
}
