/*
 * Sets a Java field through reflection on a receiver fixed at construction. It returns the Unit
 * singleton, so it acts like a call with no result.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Field;

public final class FieldSetter extends FieldAccessorBase implements Placeholder6 {
    public final Object receiver;

    public FieldSetter(Field field, boolean isStatic, Object receiver) {
        super(field, isStatic, false);
        Intrinsics.checkNotNullParameter(field, "field");
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        Intrinsics.checkNotNullParameter(args, "args");
        // validateArgs runs before the write, so its checks happen before the field changes.
        // ArrayCopy.unwrapValue then takes the value to store.
        validateArgs(args);
        ((Field) this.member).set(this.receiver, ArrayCopy.unwrapValue(args));
        return UnitSingleton.INSTANCE;
    }
}
