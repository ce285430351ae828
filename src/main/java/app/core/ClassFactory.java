package app.core;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Kotlin's reflection factory as the copied code reaches it. */
public final class ClassFactory {

    public static final ClassFactory INSTANCE = new ClassFactory();
    public static final ClassFactory instance = INSTANCE;

    private ClassFactory() {
    }

    /** The text a lambda shows in toString, e.g. "(kotlin.String) -> kotlin.Int". */
    public String renderLambdaToString(FunctionBase lambda) {
        return Reflection.renderLambdaToString(lambda);
    }

    /** The Java class behind a Kotlin class (kClass.java); AttributeSet2 keys its attributes by its name. */
    public Class forPolicy(KClass kClass) {
        return JvmClassMappingKt.getJavaClass(kClass);
    }
}
