package app.core;

/**
 * A classifier or other declaration seen through its name, its container and its type. Each
 * kind of declaration answers the parts it has.
 */
public interface TypeKey2 {

    default Name getName() {
        throw new UnsupportedOperationException(getClass().getName() + " has no name");
    }

    default Object getContainingDeclaration() {
        throw new UnsupportedOperationException(getClass().getName() + " has no container");
    }

    default Object getTypeConstructor() {
        throw new UnsupportedOperationException(getClass().getName() + " has no type constructor");
    }

    default Object getType() {
        throw new UnsupportedOperationException(getClass().getName() + " has no type");
    }

    /** The classifier this declaration stands for; a classifier is its own. */
    default TypeKey2 getClassifier() {
        return this;
    }
}
