package app.core;

/**
 * Something that can be cancelled: dispose() disposes it (RxJava's Disposable). It is the same thing
 * as Action, whose run2() disposes, so a CompositeDisposable can hold it.
 */
public interface DisposableResource extends Action {
    void dispose();

    @Override
    default void run2() {
        dispose();
    }
}
