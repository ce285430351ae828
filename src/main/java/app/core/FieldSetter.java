package app.core;

import app.core.dd1;
import java.lang.reflect.Field;

public final class FieldSetter extends FieldAccessorBase implements Placeholder6 {
    public final Object receiver;

    public FieldSetter(Field field, boolean isStatic, Object receiver) {
        super(field, isStatic, false);
        dd1.OooO0oO(field, "field");
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException {
        dd1.OooO0oO(args, "args");
        validateArgs(args);
        ((Field) this.member).set(this.receiver, ArrayCopy.unwrapValue(args));
        return UnitSingleton.INSTANCE;
    }
}
