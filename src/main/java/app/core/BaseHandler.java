package app.core;

/**
 * A handler's base that holds the HandlerDelegate it is made with (ScopedHandler); it adds no behaviour.
 */
public abstract class BaseHandler {
    public final HandlerDelegate delegate;

    public BaseHandler(HandlerDelegate delegate) {
        this.delegate = delegate;
    }
}
