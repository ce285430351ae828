package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import kotlin.jvm.internal.SpreadBuilder;

public final class MethodInvoker2 extends MethodInvoker implements Invocable {
    public final Object receiver;

    public MethodInvoker2(Method method, Object receiver) {
        // The first parameter takes the bound receiver, so its type is left out. For parameters
        // (A, B, C) the exposed types are (B, C). With one parameter or none, no types are exposed.
        super(method, false,
                method.getGenericParameterTypes().length <= 1 ? new Type[0]
                : CollectionJoiner.copyOfRange(1, method.getGenericParameterTypes().length, method.getGenericParameterTypes()));
        Intrinsics.checkNotNullParameter(method, "method");
        Type[] genericParameterTypes = method.getGenericParameterTypes();
        Intrinsics.checkNotNullExpressionValue(genericParameterTypes, "getGenericParameterTypes(...)");
        this.receiver = receiver;
    }

    @Override
    public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(args, "args");
        // Checks the caller's arguments alone, before the receiver is added.
        ReflectionUtils.checkArguments(this, args);
        // The receiver goes first, followed by the given arguments.
        SpreadBuilder build = new SpreadBuilder(2);
        build.add(this.receiver);
        build.addSpread(args);
        // invoke2 gets no target object, so the receiver reaches the method only as the first
        // element of the argument array.
        return invoke2(null, build.toArray(new Object[build.size()]));
    }
}
