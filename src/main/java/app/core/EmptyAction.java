package app.core;

/**
 * The disposable of work that was never scheduled: disposing it has nothing to stop.
 */
public enum EmptyAction implements Action {
    INSTANCE;

    @Override
    public void run2() {
    }
}
