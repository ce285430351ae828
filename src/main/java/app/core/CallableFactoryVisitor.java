package app.core;

/**
 * Kotlin reflection's callable factory visitor (kind 17 of TaskDispatcher2, moved here unchanged
 * with its constructor): visiting a declaration of a container builds the matching property or
 * function object (createProperty picks the property class by var/val and accessor count, every
 * function-like descriptor becomes a FunctionImpl); the other visits answer null. Nothing in the
 * tree constructs it (TaskDispatcher2's DeclarationContainer constructor had no caller), and the
 * Kotlin-reflection copy it serves is far from whole (see the README's left-out list), so this
 * class stays out of the build; moving it took the reflection block off the start path.
 */
public class CallableFactoryVisitor implements DescriptorVisitor, TypeVisitor {
    public final Object target;

    public CallableFactoryVisitor(DeclarationContainer declarationContainer) {
        Preconditions2.checkNotNull(declarationContainer, "container");
        this.target = declarationContainer;
    }

    @Override
    public Object visitDeclarationNode(DeclarationNode node, Object data) {
        return null;
    }

    @Override
    public Object visitToken(Token token, Object data) {
        return null;
    }

    @Override
    public Object visitValue(Value value, Object data) {
        return null;
    }

    /**
     * The accessor count selects the implementation. For example, a var with only a getter counts
     * 1 and yields ListProperty, and a val with both a getter and a setter counts 2 and yields
     * MemberImpl.
     */
    @Override
    public Object createProperty(PropertyDescriptorImpl2 propertyDescriptorImpl2, Object data) {
        Preconditions2.checkNotNull(propertyDescriptorImpl2, "descriptor");
        int i = (propertyDescriptorImpl2.getter != null ? 1 : 0) + (propertyDescriptorImpl2.setter != null ? 1 : 0);
        boolean z = propertyDescriptorImpl2.isVar;
        DeclarationContainer declarationContainer = (DeclarationContainer) this.target;
        if (z) {
            if (i == 0) {
                return new PropertyDescriptorImpl(declarationContainer, propertyDescriptorImpl2);
            }
            if (i == 1) {
                return new ListProperty(declarationContainer, propertyDescriptorImpl2);
            }
            if (i == 2) {
                return new MapProperty(declarationContainer, propertyDescriptorImpl2);
            }
        } else {
            if (i == 0) {
                return new LazyPropertyDescriptor(declarationContainer, propertyDescriptorImpl2);
            }
            if (i == 1) {
                return new LazyProperty(declarationContainer, propertyDescriptorImpl2);
            }
            if (i == 2) {
                return new MemberImpl(declarationContainer, propertyDescriptorImpl2);
            }
        }
        throw new PropertyException("Unsupported property: " + propertyDescriptorImpl2, 1);
    }

    @Override
    public Object visitTypeParameter(TypeParameterDescriptor typeParameter, Object data) {
        return null;
    }

    @Override
    public Object visitHeader(Header header, Object data) {
        return null;
    }

    @Override
    public Object visitReceiverParameter(ClassReceiverParameter classReceiverParameter, Object data) {
        return null;
    }

    @Override
    public Object visitPropertyGetter(PropertyGetterDescriptorImpl propertyGetterDescriptorImpl, Object data) {
        return visitFunction(propertyGetterDescriptorImpl, data);
    }

    @Override
    public Object visitScope(DeclarationScope declarationScope, Object data) {
        return null;
    }

    @Override
    public Object visitConstructor(ConstructorElement constructor, Object data) {
        return visitFunction(constructor, data);
    }

    /**
     * Getters, setters and constructors all route here, so every function-like descriptor becomes
     * a FunctionImpl on the same container.
     */
    @Override
    public Object visitFunction(FunctionDescriptor descriptor, Object data) {
        return new FunctionImpl((DeclarationContainer) target, descriptor);
    }

    @Override
    public Object visitOutput(Output output, Object data) {
        return null;
    }

    @Override
    public Object visitPropertySetter(PropertySetterDescriptor propertySetterDescriptor, Object data) {
        return visitFunction(propertySetterDescriptor, data);
    }
}
