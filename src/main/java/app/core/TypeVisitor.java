package app.core;

/**
 * Visits declarations: each kind of declaration calls the method for its kind, which by default
 * goes to visitDeclaration; that answers null unless a visitor overrides it.
 */
public interface TypeVisitor {

    default Object visitDeclaration(Object descriptor, Object data) {
        return null;
    }

    default Object visitTypeParameter(AbstractTypeParameter descriptor, Object data) {
        return visitDeclaration(descriptor, data);
    }

    default Object visitConstructor(ClassConstructorImpl descriptor, Object data) {
        return visitDeclaration(descriptor, data);
    }

    default Object visitProperty(PropertyDescriptorImpl2 descriptor, Object data) {
        return visitDeclaration(descriptor, data);
    }

    default Object visitPropertyGetterDescriptor(PropertyGetterDescriptorImpl descriptor, Object data) {
        return visitDeclaration(descriptor, data);
    }

    default Object visitPropertySetterDescriptor(PropertySetterDescriptor descriptor, Object data) {
        return visitDeclaration(descriptor, data);
    }
}
