package app.core;

/**
 * Something that can be cancelled: OooO00o() disposes it (RxJava's Disposable).
 */
public interface eh0 {
    void OooO00o();
}
