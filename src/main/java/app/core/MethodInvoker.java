/*
 * Wraps a reflective Method as a callable member. It decides whether a receiver is needed and
 * records whether the method returns void, so a call can yield the unit singleton instead of null.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;

public abstract class MethodInvoker extends CallableMember {
    public final boolean returnsVoid;

    public MethodInvoker(Method method, boolean hasReceiver, int flags) {
        // When bit 2 of flags is set, the method's own modifiers decide and hasReceiver is
        // ignored. For example, flags 3 on a static method gives false, and flags 1 keeps
        // hasReceiver.
        this(method, (flags & 2) != 0 ? !Modifier.isStatic(method.getModifiers()) : hasReceiver, method.getGenericParameterTypes());
    }

    public MethodInvoker(Method method, boolean hasReceiver, Type[] parameterTypes) {
        // The declaring class is passed to the superclass only when a receiver is used, otherwise
        // null.
        super(method, method.getGenericReturnType(), hasReceiver ? method.getDeclaringClass() : null, parameterTypes);
        Type genericReturnType = method.getGenericReturnType();
        Preconditions2.checkNotNullExpressionValue(genericReturnType, "getGenericReturnType(...)");
        this.returnsVoid = genericReturnType.equals(Void.TYPE);
    }

    public final Object invoke2(Object receiver, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Preconditions2.checkNotNullParameter(args, "args");
        // The arguments are copied before the reflective call. A void method's null result is then
        // replaced by the unit singleton.
        Object result = ((Method) this.member).invoke(receiver, Arrays.copyOf(args, args.length));
        return this.returnsVoid ? UnitSingleton.INSTANCE : result;
    }

    /** Throws unless the given object is an instance of the method's declaring class (an object member's instance). */
    public final void returnsVoid(Object instance) {
        // A null instance fails this check just as an instance of an unrelated class does.
        if (instance == null || !this.member.getDeclaringClass().isInstance(instance)) {
            throw new IllegalArgumentException("An object member requires the object instance passed as the first argument.");
        }
    }
}
