package app.core;

import java.util.Map;

/**
 * What is known about a type at one use: its type, its default, its enhanced form and its type
 * arguments. Each kind answers the parts it has.
 */
public interface TypeArgument {

    default TypeArgument getType() {
        throw new UnsupportedOperationException(getClass().getName() + " has no type");
    }

    default Object getReturnType() {
        throw new UnsupportedOperationException(getClass().getName() + " has no type");
    }

    default Object getDefaultValue() {
        return null;
    }

    default Object getEnhancedType() {
        return null;
    }

    default Map getTypeArguments() {
        return java.util.Collections.emptyMap();
    }
}
