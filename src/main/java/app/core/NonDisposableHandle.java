/*
 * A stateless no-op handle shared through INSTANCE: dispose does nothing, childCancelled always
 * returns false and getParent returns null.
 */
package app.core;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle {

    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public void dispose() {
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public TaskHandle getParent() {
        return null;
    }


    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
