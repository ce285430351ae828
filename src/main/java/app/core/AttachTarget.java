package app.core;

/** Something a listener is attached to and detached from. */
public interface AttachTarget {
}
