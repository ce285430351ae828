/*
 * Final subclass that hands the owner class to BaseReflective and passes on its
 * NoSuchMethodException.
 */
package app.core;

public final class ReflectiveMethodBase extends BaseReflective {
    public ReflectiveMethodBase(Class<?> owner) throws NoSuchMethodException {
        super(owner);
    }
}
