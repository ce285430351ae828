package app.core;

/**
 * Marks a disposable slot as disposed: whatever is offered to the slot afterwards is disposed at
 * once.
 */
public enum DisposableState implements Action {
    DISPOSED;

    @Override
    public void run2() {
    }
}
