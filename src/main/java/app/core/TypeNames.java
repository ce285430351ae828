package app.core;

import java.lang.reflect.Type;

/** The names that the Java views of Kotlin types print for their parts. */
public abstract class TypeNames {
    /**
     * A class's name, an array class as its element class's name and one "[]" per dimension
     * (String[][] gives java.lang.String[][]); any other type's own text.
     */
    public static String typeName(Type type) {
        if (!(type instanceof Class)) {
            return type.toString();
        }
        Class<?> element = (Class<?>) type;
        StringBuilder dimensions = new StringBuilder();
        while (element.isArray()) {
            element = element.getComponentType();
            dimensions.append("[]");
        }
        return element.getName() + dimensions;
    }
}
