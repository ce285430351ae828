/*
 * Creates an instance through the reflected constructor held in the inherited member field, after
 * ReflectionUtils.checkArguments has checked args against this caller. kind chooses the argument
 * layout: kind 0 adds one trailing null after the caller's arguments, and any other kind passes a
 * copy of args unchanged.
 */
package app.core;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import kotlin.jvm.internal.SpreadBuilder;
import java.util.Arrays;

public final class ConstructorCaller extends CallableMember {
    public final int kind;

    public ConstructorCaller(Member member, Type type, Class<?> cls, Type[] typeArgs, int kind) {
        super(member, type, cls, typeArgs);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        // Both branches reject a null args array through Preconditions2 before any reflection
        // happens.
        switch (kind) {
            case 0: {
                Preconditions2.checkNotNull(args, "args");
                ReflectionUtils.checkArguments(this, args);
                Constructor constructor = (Constructor) this.member;
                // Kind 0 passes the arguments followed by one extra null argument.
                SpreadBuilder argumentList = new SpreadBuilder(2);
                argumentList.addSpread(args);
                argumentList.add(null);
                // The array is sized from argumentList.size(), so the constructor gets args.length
                // + 1 values; for example ["a", 7] becomes ["a", 7, null].
                return constructor.newInstance(argumentList.toArray(new Object[argumentList.size()]));
            }
            default:
                Preconditions2.checkNotNull(args, "args");
                ReflectionUtils.checkArguments(this, args);
                // Passes exactly args.length values, in a new array rather than the caller's own.
                return ((Constructor) this.member).newInstance(Arrays.copyOf(args, args.length));
        }
    }
}
