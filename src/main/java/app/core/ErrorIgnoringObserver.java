/*
 * Exception handler that discards every throwable it receives; the constructor only passes its
 * config marker to the superclass.
 */
package app.core;

public final class ErrorIgnoringObserver extends AbstractContextElement implements ExceptionHandler {
    @Override // app.core.ExceptionHandler
    public final void handleException(Throwable th) {
    }

    public ErrorIgnoringObserver(ConfigMarker configMarker) {
        super(configMarker);
    }
}
