package app.core;

import java.lang.reflect.Method;

/** JVM descriptors of the reflected Java members that the property signatures name. */
public abstract class EmptyValues {
    /**
     * The JVM type descriptor of a class: a primitive's letter (int gives I, void V), an array's
     * binary name with slashes ([Ljava/lang/String;), any other class L, its slashed name and ;.
     */
    public static String typeDescriptor(Class<?> type) {
        if (type.isPrimitive()) {
            if (type == boolean.class) return "Z";
            if (type == byte.class) return "B";
            if (type == char.class) return "C";
            if (type == short.class) return "S";
            if (type == int.class) return "I";
            if (type == long.class) return "J";
            if (type == float.class) return "F";
            if (type == double.class) return "D";
            return "V";
        }
        if (type.isArray()) {
            return type.getName().replace('.', '/');
        }
        return "L" + type.getName().replace('.', '/') + ";";
    }

    /** A method's name and JVM descriptor, e.g. getName()Ljava/lang/String;. */
    public static String describe(Method method) {
        StringBuilder signature = new StringBuilder(method.getName()).append('(');
        for (Class<?> parameterType : method.getParameterTypes()) {
            signature.append(typeDescriptor(parameterType));
        }
        return signature.append(')').append(typeDescriptor(method.getReturnType())).toString();
    }
}
