package app.core;

/**
 * Visits declarations: each kind of declaration calls the method for its kind, which by default
 * goes to visitDeclaration; that answers null unless a visitor overrides it.
 */
public interface TypeVisitor {

    default Object visitDeclaration(Object descriptor, Object data) {
        return null;
    }

    default Object visitTypeParameter(TypeParameterDescriptor descriptor, Object data) {
        return visitDeclaration(descriptor, data);
    }

    default Object visitConstructor(ConstructorElement descriptor, Object data) {
        return visitDeclaration(descriptor, data);
    }

    default Object visitProperty(PropertyDeclaration descriptor, Object data) {
        return visitDeclaration(descriptor, data);
    }

    default Object visitPropertyGetterDescriptor(PropertyGetterDescriptor descriptor, Object data) {
        return visitDeclaration(descriptor, data);
    }

    default Object visitPropertySetterDescriptor(PropertyGetterDescriptor descriptor, Object data) {
        return visitDeclaration(descriptor, data);
    }
}
