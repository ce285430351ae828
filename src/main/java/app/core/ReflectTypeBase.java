package app.core;

import java.lang.reflect.Type;

/**
 * A Java type read through reflection (primitive, array, wildcard or classifier type). Two are
 * equal when they wrap the same reflected type.
 */
public abstract class ReflectTypeBase {

    public abstract Type getReflectType();

    @Override
    public boolean equals(Object other) {
        return (other instanceof ReflectTypeBase) && Preconditions2.areEqual(getReflectType(), ((ReflectTypeBase) other).getReflectType());
    }

    @Override
    public int hashCode() {
        return getReflectType().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getName() + ": " + getReflectType();
    }
}
