/*
 * Reads a reflected field from a receiver fixed at construction, ignoring call arguments beyond
 * the accessibility check.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;

public final class FieldAccessor extends FieldAccessor3 implements BoundReceiverCaller {
    public final Object receiver;

    public FieldAccessor(Field field, Object receiver) {
        super(field, false);
        Intrinsics.checkParameterIsNotNull(field, "field");
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        Intrinsics.checkParameterIsNotNull(args, "args");
        CallerChecks.checkAccessible(this, args);
        // The stored receiver is used instead of any argument, and a null receiver only works for
        // a static field.
        return ((Field) this.member).get(this.receiver);
    }
}
