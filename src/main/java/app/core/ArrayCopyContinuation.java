/*
 * Adapts a BaseReportTask to a two-argument suspend lambda: invoke builds a fresh instance bound
 * to the same task through create and runs its body at once, passing Unit as the starting result.
 */
package app.core;

import kotlin.ResultKt;

import java.util.Arrays;

public final class ArrayCopyContinuation extends SuspendLambda implements BooleanSuspendFunction {

    public final BaseReportTask source;

    public ArrayCopyContinuation( final BaseReportTask intent, final Continuation continuation) {
        super(2, continuation);
        source = intent;

    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        CoroutineScope2 scope = (CoroutineScope2) p1;
        return ((ArrayCopyContinuation) this.create((Continuation) p2, scope)).invokeSuspend(UnitSingleton.INSTANCE);
    }

    @Override
    public final Continuation create(final Continuation p1, final Object p2) {
        return new ArrayCopyContinuation(this.source, p1);
    }

    // Runs the task with a copy of its argument array.
    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed incoming result is rethrown here, before args is read or execute runs.
        ResultKt.throwOnFailure(o);
        final String[] source = (String[]) this.source.args;
        final int length = source.length;
        // execute gets a new array, so writes it makes to the array's slots leave the task's own
        // args untouched.
        final String[] copy = Arrays.copyOf(source, length);
        return this.source.execute(copy);
    }
}
