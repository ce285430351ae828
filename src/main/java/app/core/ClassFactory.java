package app.core;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;

/** Kotlin's reflection factory as the copied code reaches it. */
public final class ClassFactory {

    public static final ClassFactory INSTANCE = new ClassFactory();

    private ClassFactory() {
    }

    /** The text a lambda shows in toString, e.g. "(kotlin.String) -> kotlin.Int". */
    public String renderLambdaToString(FunctionBase lambda) {
        return Reflection.renderLambdaToString(lambda);
    }
}
