package app.core;

import java.lang.reflect.Method;

/** Reflective calls that fall back to a default value when the method is missing or fails. */
public abstract class Format2 {
    /** Calls the public no-argument method of that name on target; gives defaultValue if the call fails. */
    public static Object invokeWithDefault(Object target, Object defaultValue, String methodName) {
        try {
            Method method = target.getClass().getMethod(methodName);
            return method.invoke(target);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
