/*
 * Final BaseHandler that passes its HandlerDelegate unchanged to the parent constructor.
 */
package app.core;

public final class ScopedHandler extends BaseHandler {

    public ScopedHandler(HandlerDelegate impl) {
        super(impl);
    }
}
