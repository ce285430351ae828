/*
 * Wraps a CancellableContinuation so that resume, progress, transformer lookup and detach pass
 * straight to it. The two resume paths, tryResume and attach, also reset the shared state of the
 * owning Semaphore2 through its stateUpdater. They are the only members that touch owner.
 */
package app.core;

/**
 * Forwards to a delegate continuation and clears the owner's state once it is resumed.
 */
public final class CancellableJob implements ProxyHandler, ProgressListener2 {

    public final Semaphore2 owner;
    public final CancellableContinuation delegate;

    public CancellableJob(Semaphore2 owner, CancellableContinuation delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void resume(Object obj) {
        delegate.resume(obj);
    }

    @Override
    public void onProgress(CancellationCause id, int cause) {
        delegate.onProgress(id, cause);
    }

    @Override
    public ActionRouter tryResume(Object obj, TernaryCombiner cancelHandler) {
        // obj must be a Unit; any other type fails this cast before the delegate is reached.
        Unit unit = (Unit) obj;
        AtomicFieldClearer clearer = new AtomicFieldClearer(owner, this);
        ActionRouter token = delegate.tryResume(unit, clearer);
        if (token != null) {
            // A null token leaves owner untouched and is returned as is.
            Semaphore2.stateUpdater.set(owner, null);
        }
        return token;
    }

    @Override
    public Transformer getTransformer() {
        return delegate.transformer;
    }

    @Override
    public void attach(Object parent, TernaryCombiner userData) {
        Unit unit = Unit.INSTANCE;

        // The owner's state is reset before dispatching, so the handler built next starts from a
        // cleared owner.
        Semaphore2.stateUpdater.set(owner, null);
        CancelHandler handler = new CancelHandler(owner, 1, this);
        delegate.dispatch(unit, delegate.context, new Dispatcher(0, handler));
    }

    @Override
    public void detach(Object cause) {
        delegate.detach(cause);
    }
}
