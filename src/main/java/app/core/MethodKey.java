/*
 * Hash key for a reflected method paired with an index. Two keys are equal when both the index and
 * the method name match, so overloads that share a name and index count as equal.
 */
package app.core;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(Method method, int index) {
        this.index = index;
        this.method = method;
        // Makes the method callable through reflection as soon as the key is built, even when it
        // is not public.
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        MethodKey methodKey = (MethodKey) obj;
        return this.index == methodKey.index && this.method.getName().equals(methodKey.method.getName());
    }

    @Override
    public final int hashCode() {
        // For example, index 2 adds 62 to the name's hash. Like equals, it uses only the name and
        // the index.
        return this.method.getName().hashCode() + (this.index * 31);
    }
}
