package app.core;

/**
 * The thread state that a fold over a context's thread elements carries along and hands back.
 */
public final class ElementState {
}
