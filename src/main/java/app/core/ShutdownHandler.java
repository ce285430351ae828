package app.core;

/** Something that releases what it holds when it is shut down. */
public interface ShutdownHandler {
    void shutdown();
}
