package app.core;

import kotlin.jvm.internal.FunctionBase;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Serializable function base with a fixed arity; its string form is rendered by the class factory.
 */
public abstract class LazyBase implements FunctionBase, Serializable {
    /**
     * Fixed at construction and reported unchanged by getArity.
     */
    public final int arity;

    public LazyBase(int arity) {
        this.arity = arity;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    /**
     * Final, so subclasses cannot change it; null from the factory fails fast.
     */
    public final String toString() {
        String renderLambdaToString = ClassFactory.INSTANCE.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }
}
