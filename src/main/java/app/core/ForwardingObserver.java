package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import app.core.t00;

/**
 * Forwards results to a delegate and exposes the delegate as its frame when it is one.
 */
public final class ForwardingObserver implements Continuation<Object>, t00 {

    public final CoroutineContext owner;

	public final Continuation<Object> delegate;

    public ForwardingObserver(Continuation<Object> delegate, CoroutineContext context) {
        this.delegate = delegate;
        this.owner = context;
    }

	@Override
	public final void resumeWith(Object obj) {
		// Results pass to the delegate unchanged.
		delegate.resumeWith(obj);
	}

	@Override
    public final t00 OooO0o() {
        // Only a delegate that is itself a t00 is exposed; any other delegate yields null, ending
        // the chain here.
        Continuation<Object> baseContinuation = delegate;
        if (baseContinuation instanceof t00) {
            return (t00) baseContinuation;
        }
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return owner;
    }

}
