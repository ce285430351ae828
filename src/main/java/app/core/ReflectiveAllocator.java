/*
 * Instance creator that allocates objects by reflectively calling a stored static method with the
 * requested class and a fixed mode int.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveAllocator extends InstanceCreator {
    public final Method allocatorMethod;

    public final int mode;

    public ReflectiveAllocator(Method allocatorMethod, int mode) {
        this.allocatorMethod = allocatorMethod;
        this.mode = mode;
    }

    /** Creates a new instance of the requested class. */
    @Override
    public Object createInstance(Class instantiationClass) throws IllegalAccessException, InvocationTargetException {
        // A non-null description marks the class as non-instantiable, so an AssertionError
        // carrying it is thrown before any invocation.
        String errorMessage = InstanceFactory.describeUninstantiable(instantiationClass);
        if (errorMessage != null) {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: "
                    + errorMessage);
        }
        // The null receiver means allocatorMethod must be static.
        return allocatorMethod.invoke(null, new Object[] { instantiationClass, this.mode });
    }
}
