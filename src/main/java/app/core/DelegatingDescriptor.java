package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Property descriptor that stands in for an error property. The constructor builds an open, public
 * property named "<Error property>" under ErrorContext.ROOT with the error type, and most members
 * forward to that delegate. Getters whose result must not be null check it with Preconditions2 and
 * fail with the getter's name in the message. Some members answer constants:
 * getCompileTimeConstant gives null, isPrimary and isSynthetic false, getValueParameters an empty
 * list. Several flags read delegate fields under other names, so isInfix reads isVar and
 * isOperator reads isLateInit.
 */
public final class DelegatingDescriptor implements MessageOrBuilder {
    /**
     * Built in the constructor; after that, setOverriddenDescriptors is the only member that
     * writes into it.
     */
    public final PropertyDescriptorImpl2 delegate;

    @Override
    public final MessageOrBuilder getOriginal2() {
        MessageOrBuilder property = this.delegate.getOriginal2();
        // Throws when the delegate returns null, naming "getOriginal(...)" in the message; the
        // later checks follow the same pattern.
        Preconditions2.checkNotNullExpressionValue(property, "getOriginal(...)");
        return property;
    }

    @Override
    public final MessageOrBuilder mergeFrom(TypeSubstitutor substitutor) {
        Preconditions2.checkNotNullParameter(substitutor, "substitutor");
        return this.delegate.mergeFrom(substitutor);
    }

    @Override
    public final ContainingDeclaration copy() {
        // copy builds nothing new and returns the delegate's original.
        return getOriginal2();
    }

    public DelegatingDescriptor() {
        ErrorContext errorContext = ErrorContext.INSTANCE;
        // Created without a source element, so getSource forwards whatever the delegate keeps for
        // that.
        PropertyDescriptorImpl2 load2 = PropertyDescriptorImpl2.create(ErrorContext.ROOT, InsetsTypeHolder.OPEN, DescriptorVisibilities.PUBLIC, true, Name.special("<Error property>"), 1, Builtins.NO_SOURCE);
        Annotations2 fixed = Annotations2.INSTANCE;
        // Assigns ErrorContext.ERROR_TYPE with Annotations2.INSTANCE in two slots and null in two,
        // before the delegate is stored.
        load2.setType(ErrorContext.ERROR_TYPE, fixed, null, null, fixed);
        this.delegate = load2;
    }

    @Override
    public final PropertyGetterDescriptorImpl build() {
        // Read straight from the delegate's field, without a null check.
        return this.delegate.getterAccessor;
    }

    @Override
    public final BillerConfig getVisibility() {
        BillerConfig visibility = this.delegate.getVisibility();
        Preconditions2.checkNotNullExpressionValue(visibility, "getVisibility(...)");
        return visibility;
    }

    @Override
    public final Builtins getSource() {
        Builtins source = this.delegate.getSource();
        Preconditions2.checkNotNullExpressionValue(source, "getSource(...)");
        return source;
    }

    @Override
    public final TypeDescriptor getType() {
        TypeDescriptor type = this.delegate.getType();
        Preconditions2.checkNotNullExpressionValue(type, "getType(...)");
        return type;
    }

    @Override
    public final PropertySetterDescriptor getSetterAccessor() {
        // Read straight from the field, without a null check.
        return this.delegate.setterAccessor;
    }

    @Override
    public final InsetsTypeHolder getModality() {
        InsetsTypeHolder modality = this.delegate.getModality();
        Preconditions2.checkNotNullExpressionValue(modality, "getModality(...)");
        return modality;
    }

    @Override
    public final int getKind2() {
        int kind = this.delegate.getKind2();
        ViewConversions.checkNotNullNamed("getKind(...)", kind);
        return kind;
    }

    @Override
    public final Annotations getAnnotations() {
        Annotations annotations = this.delegate.getAnnotations();
        Preconditions2.checkNotNullExpressionValue(annotations, "<get-annotations>(...)");
        return annotations;
    }

    @Override
    public final ContainingDeclaration unwrap() {
        ContainingDeclaration containingDeclaration = this.delegate.unwrap();
        Preconditions2.checkNotNullExpressionValue(containingDeclaration, "getContainingDeclaration(...)");
        return containingDeclaration;
    }

    @Override
    public final TypeDescriptor getReturnType() {
        // Unlike getType, the result is passed through unchecked.
        return this.delegate.getReturnType();
    }

    @Override
    public final Collection getOverriddenDescriptors3() {
        Collection collection = this.delegate.getOverriddenDescriptors3();
        Preconditions2.checkNotNullExpressionValue(collection, "getOverriddenDescriptors(...)");
        return collection;
    }

    @Override
    public final List getTypeParameters() {
        return this.delegate.getTypeParameters();
    }

    @Override
    public final ArrayList getErrorList() {
        return this.delegate.getErrorList();
    }

    @Override
    public final boolean isExternalDeclaration() {
        return this.delegate.isExternalDeclaration();
    }

    @Override
    public final OverriddenDescriptor newCopyBuilder(ClassDescriptor controller, InsetsTypeHolder modality, BillerConfig visibility) {
        return this.delegate.newCopyBuilder(controller, modality, visibility);
    }

    @Override
    public final ClassReceiverParameter getDispatchReceiverParameter() {
        // Answered from the delegate's field named getter.
        return this.delegate.getter;
    }

    @Override
    public final boolean isExternal() {
        return this.delegate.isExternal();
    }

    @Override
    public final Object getCompileTimeConstant(ConstantContext context) {
        // Always null, whatever the context.
        return null;
    }

    @Override
    public final boolean isInfix() {
        // Answered from the delegate's isVar field.
        return this.delegate.isVar;
    }

    @Override
    public final AnnotationsWrapper getSource4() {
        // Answered from the delegate's setterDescriptor field.
        return this.delegate.setterDescriptor;
    }

    @Override
    public final ClassReceiverParameter getExtensionReceiverParameter() {
        // Answered from the delegate's field named setter.
        return this.delegate.setter;
    }

    @Override
    public final boolean isPrimary() {
        return false;
    }

    @Override
    public final AnnotationsWrapper getSourceView() {
        // Answered from the delegate's getterDescriptor field.
        return this.delegate.getterDescriptor;
    }

    @Override
    public final List getTypeParameterList() {
        List list = this.delegate.getTypeParameterList();
        Preconditions2.checkNotNullExpressionValue(list, "getContextReceiverParameters(...)");
        return list;
    }
    @Override
    public final boolean isOperator() {
        // Answered from the delegate's isLateInit field.
        return this.delegate.isLateInit;
    }

    @Override
    public final boolean isConstDeclaration() {
        return this.delegate.isConst;
    }

    @Override
    public final Name getName() {
        Name name = this.delegate.getName();
        Preconditions2.checkNotNullExpressionValue(name, "getName(...)");
        return name;
    }

    @Override
    public final boolean isSynthetic() {
        return false;
    }

    @Override
    public final List getValueParameters() {
        // The delegate is called, but the result is always Collections.EMPTY_LIST, so callers see
        // zero value parameters.
        this.delegate.getValueParameters();
        List emptyList = Collections.EMPTY_LIST;
        Preconditions2.checkNotNullExpressionValue(emptyList, "getValueParameters(...)");
        return emptyList;
    }

    @Override
    public final Object visit(TypeVisitor visitor, Object obj) {
        PropertyDescriptorImpl2 load2 = this.delegate;
        // Visitors receive the delegate, not this wrapper, as the visited property.
        return visitor.visitPropertyDescriptor(load2, obj);
    }

    @Override
    public final ValueWrapper getExtensionReceiver() {
        return this.delegate.getExtensionReceiver();
    }

    @Override
    public final boolean isInitialized() {
        // Answered from the delegate's isExpect field.
        return this.delegate.isExpect;
    }

    @Override
    public final void setOverriddenDescriptors(Collection collection) {
        PropertyDescriptorImpl2 load2 = this.delegate;
        // Stores the caller's collection in the delegate as given, with no copy.
        load2.overriddenDescriptors = collection;
    }
}
