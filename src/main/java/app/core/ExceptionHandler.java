package app.core;

/**
 * The context element that handles an exception no coroutine caught. Implementers override
 * handleException or onError; each leads to the other.
 */
public interface ExceptionHandler extends ContextElement {
    /** The key that a context holds its exception handler under. */
    ConfigMarker KEY = new ConfigMarker() {
        @Override
        public String toString() {
            return "CoroutineExceptionHandler";
        }
    };

    default void handleException(Throwable exception) throws Exception {
        onError(exception);
    }

    default void onError(Throwable exception) {
        try {
            handleException(exception);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
