/*
 * Writes a static field: invoke checks the argument array with validateArgs, assigns the value
 * ArrayCopy.copy gives for the array to the field with a null receiver, and returns Unit.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;

public final class FieldSetter2 extends FieldAccessorBase implements Placeholder6 {
    public FieldSetter2(Field field, boolean z, boolean z2) {
        super(field, z, z2);
    }

    @Override
    public final Object invoke(Object[] args) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(args, "args");
        validateArgs(args);
        this.field.set(null, ArrayCopy.copy(args));
        return Unit.INSTANCE;
    }
}
