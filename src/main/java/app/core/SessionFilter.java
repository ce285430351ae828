package app.core;

/** Decides which sessions a view shows. */
public interface SessionFilter {
}
