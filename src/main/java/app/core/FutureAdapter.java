/*
 * Adapts a CompleterTagString future to DependencyFuture and forwards listeners, status, results
 * and toString to it. It holds its CancellationToken owner only through a WeakReference, so the
 * adapter does not keep the owner reachable. A successful cancel also resets the owner.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FutureAdapter
		implements DependencyFuture {

	public final WeakReference ownerRef;

	public FutureAdapter(CancellationToken owner) {
		this.ownerRef = new WeakReference(owner);
	}

	public final CompleterTagString delegate = new CompleterTagString(this);

	@Override
	public void addListener(Runnable listener, Executor exec) {
		this.delegate.addListener(listener, exec);
	}

	@Override
	public boolean cancel(boolean mayInterrupt) {
		// If cancel succeeds and the owner is still reachable, its tag and future are cleared and
		// its cancellationFuture is completed with null; a failed cancel leaves the owner
		// untouched.
		CancellationToken owner = (CancellationToken) this.ownerRef.get();
		boolean cancelled = this.delegate.cancel(mayInterrupt);

		if (cancelled && owner != null) {
			owner.tag = null;
			owner.future = null;

			owner.cancellationFuture.set(null);
		}
		return cancelled;
	}

	@Override
	public boolean isCancelled() {
		return this.delegate.isCancelled();
	}

	@Override
	public boolean isDone() {
		return this.delegate.isDone();
	}

	@Override
	public Object get() throws InterruptedException, ExecutionException {
		return this.delegate.get();
	}

	@Override
	public Object get(long timeout, TimeUnit unit)
			throws InterruptedException, ExecutionException, TimeoutException {
		return this.delegate.get(timeout, unit);
	}

	@Override
	public String toString() {
		return this.delegate.toString();
	}

}
