package app.core;

/**
 * The handle of work that was never scheduled: disposing it does nothing (RxJava's EmptyDisposable).
 */
public enum EmptyDisposable implements DisposableResource {
    INSTANCE;

    @Override
    public void dispose() {
    }
}
