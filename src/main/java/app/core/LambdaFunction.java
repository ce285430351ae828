package app.core;

import kotlin.jvm.internal.Lambda;

/** Base of the function objects written as classes: a Kotlin lambda with the given arity. */
public abstract class LambdaFunction extends Lambda {
    public LambdaFunction(int arity) {
        super(arity);
    }
}
