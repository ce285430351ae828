/*
 * A single shared runtime instance of the member-less RuntimeMarker4 annotation, following
 * java.lang.annotation.Annotation's rules for equals, hashCode and toString.
 */
package app.core;

public final class NoArgsAnnotation implements RuntimeMarker4 {
    public static final NoArgsAnnotation INSTANCE = new NoArgsAnnotation();

    @Override
    public final Class annotationType() {
        return RuntimeMarker4.class;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof RuntimeMarker4;
    }

    @Override
    public final int hashCode() {
        // Zero, because an annotation's hash is the sum over its members and this one has none.
        return 0;
    }

    @Override
    public final String toString() {
        return "@" + RuntimeMarker4.class.getName() + "()";
    }
}
