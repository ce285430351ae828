package app.core;

import kotlin.coroutines.CoroutineContext;
import app.core.mz;
import app.core.t00;

/**
 * Forwards results to a delegate and exposes the delegate as its frame when it is one.
 */
public final class ForwardingObserver implements mz, t00 {

    public final CoroutineContext owner;

	public final mz delegate;

    public ForwardingObserver(mz seqCoroutineContext, CoroutineContext mergingSequence) {
        this.delegate = seqCoroutineContext;
        this.owner = mergingSequence;
    }

	@Override
	public final void OooO(Object obj) {
		// Results pass to the delegate unchanged.
		delegate.OooO(obj);
	}

	@Override
    public final t00 OooO0o() {
        // Only a delegate that is itself a t00 is exposed; any other delegate yields null, ending
        // the chain here.
        mz baseContinuation = delegate;
        if (baseContinuation instanceof t00) {
            return (t00) baseContinuation;
        }
        return null;
    }

    @Override
    public final CoroutineContext OooO0oo() {
        return owner;
    }

}
