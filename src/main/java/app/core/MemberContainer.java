package app.core;

import java.util.Collection;
import java.util.List;

/**
 * A type constructor: the classifier a type is built from, with its type parameters and
 * supertypes. Each kind answers the parts it has; getParameters and getSupertypes fall back to
 * getTypeParameters and getOverriddenMembers.
 */
public interface MemberContainer {

    boolean isAbstract();

    /** The classifier that declares this constructor. */
    default TypeKey2 getDispatchReceiver() {
        throw new UnsupportedOperationException(getClass().getName() + " has no declaration");
    }

    default TypeKey2 getDeclarationDescriptor() {
        return getDispatchReceiver();
    }

    default List getTypeParameters() {
        throw new UnsupportedOperationException(getClass().getName() + " has no type parameters");
    }

    default List getParameters() {
        return getTypeParameters();
    }

    default Collection getOverriddenMembers() {
        throw new UnsupportedOperationException(getClass().getName() + " has no supertypes");
    }

    default Collection getSupertypes() {
        return getOverriddenMembers();
    }

    default Object getOwner() {
        throw new UnsupportedOperationException(getClass().getName() + " has no built-ins");
    }

    default Object getClassifier() {
        return getDispatchReceiver();
    }

    default Object getTypeLibrary() {
        return getOwner();
    }

    default TypeKey2 getDeclaration() {
        return getDispatchReceiver();
    }

    default TypeKey2 getDescriptor() {
        return getDispatchReceiver();
    }
}
