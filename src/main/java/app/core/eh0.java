package app.core;

/**
 * Something that can be cancelled: OooO00o() disposes it (RxJava's Disposable). It is the same thing
 * as Action, whose run2() disposes, so a CompositeDisposable can hold it.
 */
public interface eh0 extends Action {
    void OooO00o();

    @Override
    default void run2() {
        OooO00o();
    }
}
