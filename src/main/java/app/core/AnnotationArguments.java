/*
 * Turns an annotation instance into a list of named argument values by reflecting over its
 * annotation type. getArguments calls each declared member method on the instance and wraps each
 * result in a value object chosen by the result's runtime kind. Equality and hashing follow the
 * identity of the wrapped annotation.
 */
package app.core;

import kotlin.jvm.JvmClassMappingKt;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class AnnotationArguments extends AbstractBinding {
    public final Annotation annotation;

    public AnnotationArguments(Annotation annotation) {
        this.annotation = annotation;
    }

    /**
     * Any reflective failure, including an exception thrown from invoke, propagates unchanged
     * through rethrow. List order follows getDeclaredMethods, and Java does not fix that order.
     */
    public final ArrayList getArguments() {
        try {
            // Methods come from the annotation's declared type, taken through its Kotlin class,
            // and not from the instance's runtime class.
            Method[] declaredMethods = JvmClassMappingKt.getJavaClass(JvmClassMappingKt.getAnnotationClass(this.annotation)).getDeclaredMethods();
            ArrayList arrayList = new ArrayList(declaredMethods.length);
            int length = declaredMethods.length;

            for (int i = 0; i < length; i++) {
                Method method = declaredMethods[i];
                Object invoke = method.invoke(this.annotation);
                Name name = Name.identifier(method.getName());
                Class<?> cls = invoke.getClass();
                List argumentTypes = ValueTypes.SUPPORTED_CLASSES;
                Object obj;
                // Kinds are tested in this order: enum, nested annotation, object array, Class.
                // Anything else, such as an int, a String or a primitive array like int[] (which
                // is not an Object[]), becomes a PrimitiveValue.
                if (Enum.class.isAssignableFrom(cls)) {
                    obj = new EnumValue(name, (Enum) invoke);
                } else if (invoke instanceof Annotation) {
                    obj = new AnnotationValue(name, (Annotation) invoke);
                } else if (invoke instanceof Object[]) {
                    obj = new ArrayValueArgument(name, (Object[]) invoke);
                } else if (invoke instanceof Class) {
                    obj = new TypedEntry(name, (Class) invoke);
                } else {
                    obj = new PrimitiveValue(name, invoke);
                }
                arrayList.add(obj);
            }
            return arrayList;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal only when they hold the very same annotation object, so
        // equal-valued annotations from different sources differ; identityHashCode keeps hashCode
        // consistent with that.
        return (other instanceof AnnotationArguments) && this.annotation == ((AnnotationArguments) other).annotation;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.annotation);
    }

    @Override
    public final String toString() {
        return AnnotationArguments.class.getName() + ": " + this.annotation;
    }

    // Rethrows reflective failures without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
