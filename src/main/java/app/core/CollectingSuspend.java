/*
 * Suspend lambda checked against a fixed threshold. Each invoke builds a fresh instance through
 * create, which stores the argument in result, and invokeSuspend then runs the check on it.
 */
package app.core;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Suspend lambda that tells whether its argument is a BoundValue whose order does not exceed the threshold's.
 */
public final class CollectingSuspend extends SuspendLambda implements Function2 {

	/**
	 * 当前值
	 */
	public Object result;

	/**
	 * Only its order is read, as the upper bound for the value being checked.
	 */
	public final AbstractHolder4 threshold;

	public CollectingSuspend(AbstractHolder4 threshold, Continuation continuation) {
		super(2, continuation);

		this.threshold = threshold;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		AbstractHolder4 state = (AbstractHolder4)first;

		Continuation continuation = (Continuation)second;

		// A new instance per call keeps one call's result from leaking into another.
		return ((CollectingSuspend) create(continuation, state)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Continuation create(Continuation continuation, Object value) {
		CollectingSuspend lambda = new CollectingSuspend(threshold, continuation);

		lambda.result = value;

		return lambda;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// Rethrows when the resume value is a failure.
		ResultKt.throwOnFailure(obj);

		AbstractHolder4 current = (AbstractHolder4)(result);

		// With threshold order 3, a BoundValue of order 3 gives true and one of order 4 gives
		// false; a non-BoundValue is always false.
		boolean enableMaximumSize = current instanceof BoundValue && current.order <= threshold.order;

		return enableMaximumSize;
	}
}
