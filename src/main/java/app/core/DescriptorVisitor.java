package app.core;

/** Visits each kind of declaration; each visit gets the caller's data and answers a result. */
public interface DescriptorVisitor {
    Object visitDeclarationNode(DeclarationNode node, Object data);

    Object visitToken(Token token, Object data);

    Object visitValue(Value value, Object data);

    Object createProperty(PropertyDescriptorImpl2 property, Object data);

    Object visitTypeParameter(TypeParameterDescriptor typeParameter, Object data);

    Object visitHeader(Header header, Object data);

    Object visitReceiverParameter(ClassReceiverParameter receiverParameter, Object data);

    Object visitPropertyGetter(PropertyGetterDescriptorImpl getter, Object data);

    Object visitScope(DeclarationScope scope, Object data);

    Object visitConstructor(ConstructorElement constructor, Object data);

    Object visitFunction(FunctionDescriptor function, Object data);

    Object visitOutput(Output output, Object data);

    Object visitPropertySetter(PropertySetterDescriptor setter, Object data);
}
