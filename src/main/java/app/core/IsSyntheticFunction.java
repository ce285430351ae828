/*
 * Function-reference object for Member.isSynthetic that reports its name, JVM signature and owning
 * class. Invoking it casts the single argument to a Member, rejects null and returns the boxed
 * result.
 */
package app.core;

import java.lang.reflect.Member;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class IsSyntheticFunction extends FunctionReferenceBase implements Transform2 {
    public static final IsSyntheticFunction INSTANCE = new IsSyntheticFunction(1);

    @Override
    public final String getSignature() {
        return "isSynthetic()Z";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(Member.class);
    }

    @Override
    public final Object invoke(Object argument) {
        Member member = (Member) argument;
        Preconditions2.checkNotNull(member, "p0");
        return member.isSynthetic();
    }

    @Override
    public final String getName() {
        return "isSynthetic";
    }

    /**
     * The arity goes to the base class; INSTANCE uses 1 for the single Member argument.
     */
    public IsSyntheticFunction(int arity) {
        super(arity);
    }
}
