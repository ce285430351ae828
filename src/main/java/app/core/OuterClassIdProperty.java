/*
 * A Kotlin reflection property reference whose get reads getOuterClassId from a ClassId receiver.
 * The owner, name and JVM signature methods give the reflection library the metadata it uses to
 * describe the property.
 */
package app.core;

import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Property reference for outerClassId on ClassId. get casts its argument, so any other
 * receiver throws ClassCastException.
 */
public final class OuterClassIdProperty extends PropertyReference1 {
    /**
     * Created once in the static initializer, so every caller shares this one reference.
     */
    public static final OuterClassIdProperty INSTANCE;

    @Override
    public final String getSignature() {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(ClassId.class);
    }

    @Override
    public final Object get(Object obj) {
        return ((ClassId) obj).getOuterClassId();
    }

    @Override
    public final String getName() {
        return "outerClassId";
    }

    static {
        final OuterClassIdProperty property = new OuterClassIdProperty();
        INSTANCE = property;
    }
}
