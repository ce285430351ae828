/*
 * Routes a failure cause to its target: kind 0 passes it to an ErrorReceiver, and any other kind
 * releases a Semaphore. Both paths return Unit and ignore the value and context.
 */
package app.core;

import kotlin.Unit;

import kotlinx.coroutines.sync.Semaphore;

public final class Dispatcher implements TernaryCombiner {

	public final int kind;

	public final Object target;

	public Dispatcher(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	// kind selects how the target is notified.
	@Override
	public final Object combine(Object cause, Object value, Object context) {
		Throwable throwable = (Throwable) cause;
		switch (kind) {
			case 0: {
				((ErrorReceiver) target).onError(throwable);
				return Unit.INSTANCE;
			}

			default: {
				((Semaphore) target).release();
				return Unit.INSTANCE;
			}
		}

	}
}
