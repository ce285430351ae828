package app.core;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

/**
 * The annotations of a reflected Java element (an annotation array from getDeclaredAnnotations),
 * as the reflected declarations answer them: each one wrapped in an AnnotationArguments, or the one
 * whose annotation class has the given fully qualified name (a nested class named through its
 * outer classes with dots).
 */
public final class ReflectAnnotations {

    private ReflectAnnotations() {
    }

    public static AnnotationArguments findAnnotation(Annotation[] annotations, FqName fqName) {
        for (Annotation annotation : annotations) {
            if (fqNameOf(annotation.annotationType()).equals(fqName)) {
                return new AnnotationArguments(annotation);
            }
        }
        return null;
    }

    public static List getAnnotations(Annotation[] annotations) {
        List result = new ArrayList(annotations.length);
        for (Annotation annotation : annotations) {
            result.add(new AnnotationArguments(annotation));
        }
        return result;
    }

    private static FqName fqNameOf(Class type) {
        Class outer = type.getDeclaringClass();
        return outer == null ? new FqName(type.getName()) : fqNameOf(outer).child(Name.identifier(type.getSimpleName()));
    }
}
