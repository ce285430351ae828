/*
 * Finds the sun.misc.Unsafe instance by reading Unsafe's declared fields through reflection.
 * Because the class implements PrivilegedExceptionAction, the lookup can also be passed to
 * AccessController.doPrivileged.
 */
package app.core;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

public final class UnsafeAccessor implements PrivilegedExceptionAction {
    // Scans the declared fields of Unsafe for the instance it holds.
    public static Unsafe getUnsafe() throws IllegalAccessException {
        for (Field field : Unsafe.class.getDeclaredFields()) {
            field.setAccessible(true);
            Object obj = field.get(null);
            // The first field holding an Unsafe is returned, and the loop stops there.
            if (Unsafe.class.isInstance(obj)) {
                return Unsafe.class.cast(obj);
            }
        }
        // Null means no field held an Unsafe, so callers must check for it.
        return null;
    }

    @Override
    public final Object run() throws IllegalAccessException {
        // An IllegalAccessException from the field read propagates unchanged.
        return getUnsafe();
    }
}
