package app.core;

/** A registration that can be undone: dispose removes it. */
public interface DisposableHandle {
    void dispose();
}
