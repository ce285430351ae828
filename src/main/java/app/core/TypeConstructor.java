package app.core;

import java.util.Collections;
import java.util.List;

/** The attributes attached to a type (annotations and the like); EMPTY when it has none. */
public final class TypeConstructor {

    public static final TypeConstructor EMPTY = new TypeConstructor(Collections.emptyList());
    public static final TypeConstructor DEFAULT = EMPTY;

    public final Object[] attributeArray;

    public TypeConstructor(List attributes) {
        this.attributeArray = attributes.toArray();
    }

    public boolean isEmpty() {
        return attributeArray.length == 0;
    }
}
