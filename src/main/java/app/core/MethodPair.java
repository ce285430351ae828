/*
 * Pairs a getter Method with a setter Method; neither is null-checked.
 */
package app.core;

import java.lang.reflect.Method;

public final class MethodPair {

    public final Method getterMethod;
    public final Method setterMethod;

    public MethodPair(Method getter, Method setter) {
        this.getterMethod = getter;
        this.setterMethod = setter;
    }
}
