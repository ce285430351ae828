/*
 * Creates an instance of a requested class by calling a stored method on a stored receiver,
 * passing the class as the only argument. Classes that InstanceFactory describes as
 * non-instantiable are rejected first.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInstanceCreator extends InstanceCreator {
    public final Method method;

    public final Object receiver;

    public MethodInstanceCreator(Method method, Object receiver) {
        this.method = method;
        this.receiver = receiver;
    }

    @Override
    public final Object createInstance(Class type) throws IllegalAccessException, InvocationTargetException {
        String message = InstanceFactory.describeUninstantiable(type);
        if (message != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: ".concat(message));
        }
        // Reflection errors, and exceptions thrown by the invoked method, propagate to the caller.
        return method.invoke(receiver, type);
    }

}
