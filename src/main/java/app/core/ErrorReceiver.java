/*
 * Context element registered under ExceptionHandler.KEY whose onError only dereferences its
 * RealImageLoader, so reported errors are otherwise dropped.
 */
package app.core;

import coil.RealImageLoader;

public final class ErrorReceiver extends AbstractContextElement implements ExceptionHandler {
    public final RealImageLoader callback;

    public ErrorReceiver(RealImageLoader callback) {
        super(ExceptionHandler.KEY);
        this.callback = callback;
    }

    @Override
    public final void onError(Throwable error) {
        callback.getClass();
    }
}
