/*
 * Dispatches an invocation by kind: kind 1 requires non-null args, validates them against this
 * method through ReflectionUtils, extracts the single argument and passes it to callWith; every
 * other kind falls back to ArgsMethod's invoke.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Field;

public final class ArgsDispatcher extends ArgsMethod {
    public final int kind;

    public ArgsDispatcher(Field field, boolean isGetter, int kind) {
        super(field, isGetter);
        this.kind = kind;
    }

    @Override
    public void invoke(Object[] args) {
        switch(this.kind) {
            case 1:
                Intrinsics.checkNotNullParameter(args, "args");
                ReflectionUtils.checkArguments(this, args);
                Object theArg = CollectionJoiner.single(args);
                this.callWith(theArg);
                return;
            default:
                super.invoke(args);
        }
    }
}
