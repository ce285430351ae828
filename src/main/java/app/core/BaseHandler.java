package app.core;

/**
 * A handler that passes its work to the HandlerDelegate it is made with (ScopedHandler).
 */
public abstract class BaseHandler {
    public final HandlerDelegate delegate;

    public BaseHandler(HandlerDelegate delegate) {
        this.delegate = delegate;
    }
}
