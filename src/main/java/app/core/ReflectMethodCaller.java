/*
 * Invokes a reflected Method after checking the argument array against this caller. It passes null
 * as the receiver, which Method.invoke accepts for static methods.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectMethodCaller extends MethodInvoker implements Invoker {
    public ReflectMethodCaller(Method method) {
        super(method, false, 4);
        Intrinsics.checkNotNullParameter(method, "method");
    }

    @Override
    public final Object call(Object[] objArr) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(objArr, "args");
        ReflectionUtils.checkArguments(this, objArr);
        return invoke2(null, objArr);
    }
}
