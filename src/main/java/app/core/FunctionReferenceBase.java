package app.core;

import java.io.Serializable;

import kotlin.jvm.internal.CallableReference;

/**
 * A reference to a function (Foo::bar): its arity, the receiver it is bound to (NO_RECEIVER when
 * unbound), and the owner, name and JVM signature each subclass gives.
 */
public abstract class FunctionReferenceBase implements Serializable {

    public final int arity;
    public final Object receiver;

    protected FunctionReferenceBase(int arity) {
        this(arity, CallableReference.NO_RECEIVER);
    }

    protected FunctionReferenceBase(int arity, Object receiver) {
        this.arity = arity;
        this.receiver = receiver;
    }

    public int getArity() {
        return arity;
    }

    public abstract String getName();

    public abstract String getSignature();

    public abstract Object getOwner();
}
