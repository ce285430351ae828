package app.core;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.calls.AnnotationConstructorCallerKt;

/**
 * Makes an instance of an annotation class from its values by name: hands on to kotlin-reflect's
 * createAnnotationInstance (a proxy that answers each method with its value, with the annotation's equals,
 * hashCode and toString).
 */
public final class AnnotationFactory {

    private AnnotationFactory() {
    }

    public static Object createWith(Class<?> annotationClass, Map<String, ?> values, List<Method> methods) {
        return AnnotationConstructorCallerKt.createAnnotationInstance(annotationClass, values, methods);
    }
}
