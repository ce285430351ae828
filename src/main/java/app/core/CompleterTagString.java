package app.core;

import androidx.concurrent.futures.AbstractResolvableFuture;

/**
 * The resolvable future behind a FutureAdapter, on the served AbstractResolvableFuture. Its
 * completer (CancellationToken) sets it; while pending, its description names the completer's tag.
 */
public final class CompleterTagString extends AbstractResolvableFuture<Object> {
    public final FutureAdapter owner;

    public CompleterTagString(FutureAdapter owner) {
        this.owner = owner;
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable t) {
        return super.setException(t);
    }

    /** A failure of the work that was to complete this future fails the future. */
    public void handleError(Throwable t) {
        setException(t);
    }

    @Override
    protected String pendingToString() {
        CancellationToken completer = (CancellationToken) this.owner.ownerRef.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.value + "]";
    }
}
