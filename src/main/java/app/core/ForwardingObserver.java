package app.core;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * Forwards results to a delegate and exposes the delegate as its frame when it is one.
 */
public final class ForwardingObserver implements Continuation<Object>, CoroutineStackFrame {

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
    public final CoroutineStackFrame getCallerFrame() {
        // Only a delegate that is itself a CoroutineStackFrame is exposed; any other delegate
        // yields null, ending the chain here.
        Continuation<Object> baseContinuation = delegate;
        if (baseContinuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) baseContinuation;
        }
        return null;
    }

    // No stack trace element of its own: the frame only links to the caller.
    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return owner;
    }

}
