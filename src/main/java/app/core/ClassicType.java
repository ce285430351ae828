package app.core;

import java.util.List;

/**
 * A Kotlin type: a type constructor with its arguments and nullability. getKey gives the type
 * with any wrapping removed.
 */
public abstract class ClassicType {

    public abstract ClassicType getKey();

    public abstract MemberContainer getConstructor();

    public abstract List getArguments();

    public abstract boolean isMarkedNullable();

    public MemberContainer getSupertypeInfo() {
        return getConstructor();
    }

    public List getTypeArguments() {
        return getArguments();
    }
}
