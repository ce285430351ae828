/*
 * Holds three reflected methods that are kept together as a get, set and remove triple; none of
 * them is checked for null here.
 */
package app.core;

import java.lang.reflect.Method;

public final class MethodSet {
    public final Method getMethod;
    public final Method setMethod;
    public final Method removeMethod;

    public MethodSet(Method getMethod, Method setMethod, Method removeMethod) {
        this.getMethod = getMethod;
        this.setMethod = setMethod;
        this.removeMethod = removeMethod;
    }
}
