package app.core;

/** The key a request is created for. */
public interface RequestKey {
}
