package app.core;

/**
 * The handler object ViewDragCallback.create gives each completer (CancellationToken.handler).
 * Nothing reads it; it carries no state.
 */
public final class ThrowingHandler9 {
}
