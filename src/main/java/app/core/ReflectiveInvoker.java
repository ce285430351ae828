/*
 * Invokes a reflected Method in one of three shapes chosen by kind, after
 * ReflectionUtils.checkArguments vets the arguments. Kind 0 uses args[0] as the receiver and
 * passes the rest; kind 1 hands args[0] to returnsVoid and passes the rest with a null receiver;
 * any other kind passes every argument with a null receiver.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveInvoker extends MethodInvoker {
    public final int kind;

    public ReflectiveInvoker(Method method, int kind) {
        super(method, kind == 1, kind == 1 ? 4 : 6);
        this.kind = kind;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        int mode = this.kind;
        if (mode != 0) {
            if (mode != 1) {
                ReflectionUtils.checkArguments(this, args);
                return invoke2(null, args);
            }
            ReflectionUtils.checkArguments(this, args);
            returnsVoid(CollectionJoiner.firstArg(args));
            // E.g. args [r, 5, 6] give the call arguments [5, 6], and a single argument gives an
            // empty array.
            return invoke2(null, args.length <= 1 ? new Object[0] : CollectionJoiner.copyOfRange(1, args.length, args));
        }
        ReflectionUtils.checkArguments(this, args);
        return invoke2(args[0], args.length <= 1 ? new Object[0] : CollectionJoiner.copyOfRange(1, args.length, args));
    }
}
