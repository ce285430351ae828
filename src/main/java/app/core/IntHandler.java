package app.core;

/**
 * Receives the position that a list sheet's user picked.
 */
public interface IntHandler {
    void handle(int position);
}
