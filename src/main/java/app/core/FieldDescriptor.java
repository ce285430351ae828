/*
 * Names a field and attaches a map of annotations keyed by their annotation class. Two descriptors
 * are equal only when both the name and the whole map match, and hashCode combines the same two
 * parts so it agrees with equals.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }

    public static FieldDescriptor create(String name) {
        // The empty map is shared. Putting into it throws UnsupportedOperationException, so
        // descriptors that need annotations must be built with the constructor.
        return new FieldDescriptor(name, Collections.EMPTY_MAP);
    }

    public final Annotation getProperty(Class cls) {
        // Looks up by class and returns null when that annotation type is absent. A value of
        // another type stored under the key would fail this cast.
        return (Annotation) this.properties.get(cls);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor fieldDescriptor = (FieldDescriptor) o;
        return this.name.equals(fieldDescriptor.name) && this.properties.equals(fieldDescriptor.properties);
    }

    @Override
    public final int hashCode() {
        // Computed as name hash times 31 plus map hash. For example, name "a" (hash 97) with an
        // empty map (hash 0) gives 97 * 31 + 0 = 3007.
        return this.properties.hashCode() + ((this.name.hashCode() + 0) * 31);
    }

    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
