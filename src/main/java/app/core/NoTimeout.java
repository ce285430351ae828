/*
 * A TimeLimit that keeps no state: both setters ignore their value and return this instance, and
 * cancel does nothing.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public final class NoTimeout extends TimeLimit {
	
	@Override
	public final TimeLimit setTimeoutMillis(long timeout) {
		return this;
	}
	
	@Override
	public final TimeLimit setTimeoutUnit(long timeout) {
		Preconditions2.requireNotNullParam(TimeUnit.MILLISECONDS, "unit");
		return this;
	}
	
	@Override
	public final void cancel() {}
}
