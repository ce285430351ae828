/*
 * Describes one property declaration: its owner, annotations, modality, visibility, name, a
 * nonzero kind and several flags fixed at construction. Type, type parameters, receivers,
 * accessors, overridden descriptors and a compile-time initializer are attached afterwards through
 * setType, setAccessors, setOverriddenDescriptors and setCompileTimeInitializer. Each descriptor
 * points to an original, and following that chain until a descriptor names itself gives the root
 * that copies and substitutions refer back to. Copies are made by a PropertyCopier (mergeFrom,
 * newCopyBuilder) or directly by createSubstitutedCopy. Null arguments and a zero kind are
 * rejected through throwNullArgument, whose numeric code picks the message and the exception type.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PropertyDescriptorImpl2 extends VariableDescriptor implements PropertyDeclaration {
    public final int kind;
    /**
     * Never null after construction: the constructor stores this when no original is given, which
     * ends the chain that getOriginal2 follows.
     */
    public final PropertyDeclaration original;
    public final InsetsTypeHolder modality;
    public final boolean isVar;
    public final boolean isLateInit;
    public final boolean isDelegated;
    public final boolean isConst;
    public final boolean isExternal;
    public final boolean expect;
    /**
     * Null until setOverriddenDescriptors runs; getOverriddenDescriptors3 reports an empty list
     * meanwhile.
     */
    public Collection overriddenDescriptors;
    /**
     * Null until setType runs; getTypeParameters throws IllegalStateException until then.
     */
    public ArrayList typeParameters;
    /**
     * Starts as the shared empty list and is replaced by setType's last argument.
     */
    public List contextReceiverParameters;
    /**
     * Set by setType from its setter argument and returned by getExtensionReceiverParameter.
     */
    public ClassReceiverParameter setter;
    /**
     * Set by setType from its getter argument and returned by getDispatchReceiverParameter.
     */
    public ClassReceiverParameter getter;
    public BillerConfig visibility;
    /**
     * These four are written only by setAccessors and stay null until it runs.
     */
    public PropertyGetterDescriptorImpl getterAccessor;
    public PropertySetterDescriptor setterAccessor;
    public AnnotationsWrapper getterDescriptor;
    public AnnotationsWrapper setterDescriptor;
    /**
     * Either passed to setCompileTimeInitializer or produced there by the factory;
     * getExtensionReceiver calls its getValue5.
     */
    public LazyValue compileTimeInitializer;
    public ValueProvider3 compileTimeInitializerFactory;

    @Override
    public final PropertyDeclaration mergeFrom(Substitutor options) {
        // A null substitutor is reported as code 27, which names originalSubstitutor in
        // substitute.
        if (options == null) {
            PropertyDescriptorImpl2.throwNullArgument(27);
            throw null;
        }
        // An identity substitution changes nothing, so the descriptor itself is returned without
        // copying.
        if (options.baseSubstitution.isIdentity()) {
            return this;
        }
        // Otherwise a PropertyCopier seeded from this descriptor receives the substitution and the
        // root original, and copy builds the substituted descriptor. A null substitution is
        // rejected with PropertyCopier code 15.
        final PropertyCopier copier = new PropertyCopier(this);
        final InsetsRequest originalSubstitutor = options.getSubstitution();
        if (originalSubstitutor == null) {
            PropertyCopier.throwIllegalArgument(15);
            throw null;
        }
        copier.substitutor = originalSubstitutor;
        copier.substitutionOriginal = getOriginal2();
        return copier.copy();
    }

    @Override
    public final NamedElement copy() {
        // Returns the root original rather than a new object, so on a descriptor that is its own
        // original this yields the same instance.
        return getOriginal2();
    }

    @Override
    public final PropertyDeclaration getOriginal2() {
        PropertyDeclaration original = this.original;
        // Recurses through original links to the descriptor whose original is itself. For A whose
        // original is B, where B's original is B, both A and B return B.
        PropertyDeclaration realOriginal = (original == this ? this : original.getOriginal2());
        if (realOriginal == null) {
            PropertyDescriptorImpl2.throwNullArgument(38);
            throw null;
        }
        return realOriginal;
    }

    public PropertyDescriptorImpl2(NamedElement containingDeclaration, PropertyDeclaration original, Annotations annotations, InsetsTypeHolder modality, BillerConfig visibility, boolean isVar, Name name, int kind, Builtins source, boolean isLateInit, boolean isDelegated, boolean isConstDeclaration, boolean isExternalDeclaration, boolean isExpect) {
        // The superclass receives the arguments before any checks, since the super call must come
        // first. The checks then cover containingDeclaration, annotations, modality, visibility,
        // name, kind and source, with codes 0 to 6 in that order.
        super(containingDeclaration, annotations, name, null, source);
        if (containingDeclaration == null) {
            PropertyDescriptorImpl2.throwNullArgument(0);
            throw null ;
        }
        if (annotations == null) {
            PropertyDescriptorImpl2.throwNullArgument(1);
            throw null;
        }
        if (modality == null) {
            PropertyDescriptorImpl2.throwNullArgument(2);
            throw null ;
        }
        if (visibility == null) {
            PropertyDescriptorImpl2.throwNullArgument(3);
            throw null;
        }
        if (name == null) {
            PropertyDescriptorImpl2.throwNullArgument(4);
            throw null;
        }
        // kind is an int in which 0 counts as missing, so it is reported through the same
        // null-argument path.
        if (kind == 0) {
            PropertyDescriptorImpl2.throwNullArgument(5);
            throw null;
        }
        if (source == null) {
            PropertyDescriptorImpl2.throwNullArgument(6);
            throw null;
        }
        this.isVar = isVar;
        this.overriddenDescriptors = null;
        this.contextReceiverParameters = Collections.EMPTY_LIST;
        this.modality = modality;
        this.visibility = visibility;
        // A null original makes this descriptor its own root.
        this.original = original == null ? this : original;
        this.kind = kind;
        this.isLateInit = isLateInit;
        this.isDelegated = isDelegated;
        this.isConst = isConstDeclaration;
        this.isExternal = isExternalDeclaration;
        this.expect = isExpect;
    }

    @Override
    public final PropertyGetterDescriptorImpl build() {
        // Null until setAccessors supplies a getter accessor.
        return this.getterAccessor;
    }

    @Override
    public final BillerConfig getVisibility() {
        BillerConfig visibility = this.visibility;
        if (visibility == null) {
            PropertyDescriptorImpl2.throwNullArgument(25);
            throw null;
        }
        return visibility;
    }

    @Override
    public final PropertySetterDescriptor getUnknownFields() {
        return this.setterAccessor;
    }

    @Override
    public final InsetsTypeHolder getModality() {
        InsetsTypeHolder modality = this.modality;
        if (modality == null) {
            PropertyDescriptorImpl2.throwNullArgument(24);
            throw null;
        }
        return modality;
    }

    @Override
    public final int getKind2() {
        // The constructor already refuses 0, so code 39 reports it as getKind returning null.
        int kind = this.kind;
        if (kind == 0) {
            PropertyDescriptorImpl2.throwNullArgument(39);
            throw null;
        }
        return kind;
    }

    @Override
    public final ClassicType getReturnType() {
        // The type comes from the superclass's bound value; a null there is reported as code 23,
        // getReturnType returning null.
        ClassicType returnType = this.getBoundValue();
        if (returnType == null) {
            PropertyDescriptorImpl2.throwNullArgument(23);
            throw null;
        }
        return returnType;
    }

    @Override
    public final Collection getOverriddenDescriptors3() {
        Collection descriptors = this.overriddenDescriptors;
        if (descriptors == null) {
            // Falls back to the empty list while nothing has been set, so callers never receive
            // null.
            descriptors = Collections.EMPTY_LIST;
        }
        if (descriptors == null) {
            PropertyDescriptorImpl2.throwNullArgument(41);
            throw null;
        }
        return descriptors;
    }

    @Override
    public final List getTypeParameters() {
        if (this.typeParameters != null) {
            return this.typeParameters;
        }
        // Fails with this descriptor's toString in the message instead of returning null when
        // setType has not run.
        throw new IllegalStateException("typeParameters == null for " + this);
    }

    @Override
    public final ArrayList getErrorList() {
        // Adds the getter accessor first and the setter accessor second, skipping whichever is
        // null, so the result holds zero, one or two entries.
        final ArrayList list = new ArrayList<>(2);
        if (this.getterAccessor != null) {
            list.add(this.getterAccessor);
        }
        if (this.setterAccessor != null) {
            list.add(this.setterAccessor);
        }
        return list;
    }

    @Override
    public boolean isExternalDeclaration() {
        return this.isExternal;
    }

    @Override
    public final ClassReceiverParameter getDispatchReceiverParameter() {
        return getter;
    }

    @Override
    public boolean isExternal() {
        return this.isDelegated;
    }

    @Override
    public Object getCompileTimeConstant(final EvaluationContext context) {
        // Always null, whatever context is passed.
        return null;
    }

    @Override
    public final boolean isInfix() {
        return this.isVar;
    }

    @Override
    public final AnnotationsWrapper getSource4() {
        return this.setterDescriptor;
    }

    @Override
    public final ClassReceiverParameter getExtensionReceiverParameter() {
        return this.setter;
    }

    @Override
    public final AnnotationsWrapper getSourceView() {
        return this.getterDescriptor;
    }

    @Override
    public final List getTypeParameterList() {
        // The empty list until setType replaces it; a null is reported as code 22,
        // getContextReceiverParameters returning null.
        List contextReceiverParameters = this.contextReceiverParameters;
        if (contextReceiverParameters == null) {
            PropertyDescriptorImpl2.throwNullArgument(22);
            throw null;
        }
        return contextReceiverParameters;
    }

    @Override
    public final boolean isOperator() {
        return this.isLateInit;
    }

    @Override
    public final boolean isConstDeclaration() {
        return this.isConst;
    }

    @Override
    public final boolean isSynthetic() {
        return false;
    }

    @Override
    public final Object acceptVisitor(TypeVisitor klass, Object value) {
        // Double dispatch: the visitor's visitProperty receives this descriptor and the caller's
        // value, and its result is returned unchanged.
        return klass.visitProperty(this, value);
    }

    @Override
    public final Producer getOriginalDescriptor() {
        return this.getOriginal2();
    }

    @Override
    public final PropertyDescriptorImpl2 newCopyBuilder(ClassDescriptor newOwner, InsetsTypeHolder visibility, BillerConfig type) {
        // Starts from this descriptor. The new owner and the BillerConfig are required
        // (PropertyCopier codes 0 and 8), substitutionOriginal is cleared, copyKind is set to 2
        // and overrides are not copied.
        final PropertyCopier copier = new PropertyCopier(this);
        if (newOwner == null) {
            PropertyCopier.throwIllegalArgument(0);
            throw null;
        }
        copier.owner = newOwner;
        copier.substitutionOriginal = null;
        copier.visibility = visibility;
        if (type == null) {
            PropertyCopier.throwIllegalArgument(8);
            throw null;
        }
        copier.type = type;
        copier.copyKind = 2;
        copier.copyOverrides = false;
        final PropertyDescriptorImpl2 create = copier.copy();
        // A null copier result is reported as code 42, copy returning null, which throws
        // IllegalStateException.
        if (create == null) {
            PropertyDescriptorImpl2.throwNullArgument(42);
            throw null;
        }
        return create;
    }

    public PropertyDescriptorImpl2 createSubstitutedCopy(NamedElement newOwner, InsetsTypeHolder classKind, BillerConfig attributeValues, PropertyDeclaration instanceRegistrar, int isConstField, Name initializer) {
        // Every copy made here gets Builtins.NO_SOURCE instead of this descriptor's source.
        final Builtins source = Builtins.NO_SOURCE;
        if (newOwner == null) {
            PropertyDescriptorImpl2.throwNullArgument(32);
            throw null;
        }
        if (classKind == null) {
            PropertyDescriptorImpl2.throwNullArgument(33);
            throw null;
        }
        if (attributeValues == null) {
            PropertyDescriptorImpl2.throwNullArgument(34);
            throw null;
        }
        // Codes 32 to 36 name newOwner, newModality, newVisibility, kind and newName in
        // createSubstitutedCopy; a kind of 0 counts as missing.
        if (isConstField == 0) {
            PropertyDescriptorImpl2.throwNullArgument(35);
            throw null;
        }
        if (initializer == null) {
            PropertyDescriptorImpl2.throwNullArgument(36);
            throw null;
        }
        // Each flag getter returns the field that the same constructor position sets (isOperator
        // gives isLateInit, isExternal gives isDelegated, isExternalDeclaration gives isExternal,
        // isInitialized gives expect), so every flag carries over unchanged. instanceRegistrar
        // becomes the original, and null makes the copy its own root.
        return new PropertyDescriptorImpl2(newOwner, instanceRegistrar, this.getAnnotations(), classKind, attributeValues, this.isVar, initializer, isConstField, source, this.isOperator(), this.isExternal(), this.isConstDeclaration(), this.isExternalDeclaration(), this.isInitialized());
    }

    public final void setAccessors(final PropertyGetterDescriptorImpl getterAccessor, final PropertySetterDescriptor setterAccessor, final AnnotationsWrapper getterDescriptor, final AnnotationsWrapper setterDescriptor) {
        // Any of the four may be null; build, getUnknownFields, getSourceView and getSource4
        // return them as stored.
        this.getterAccessor = getterAccessor;
        this.setterAccessor = setterAccessor;
        this.getterDescriptor = getterDescriptor;
        this.setterDescriptor = setterDescriptor;
    }

    public void onTypeSet(final ClassicType type) {
    }

    @Override
    public final ConstantValue getExtensionReceiver() {
        // Calls getValue5 on the stored initializer on every call and casts the result to
        // ConstantValue; null before setCompileTimeInitializer has run.
        final ValueProvider3 compileTimeInitializer = this.compileTimeInitializer;
        if (compileTimeInitializer != null) {
            return (ConstantValue) compileTimeInitializer.getValue5();
        }
        return null;
    }

    public final void setCompileTimeInitializer(LazyValue compileTimeInitializer, final ValueProvider3 compileTimeInitializerFactory) {
        // The factory is mandatory and is reported inline with the @NotNull argument message
        // instead of through throwNullArgument.
        if (compileTimeInitializerFactory == null) {
            final String message = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null",
                    "compileTimeInitializerFactory",
                    "kotlin/reflect/jvm/internal/impl/descriptors/impl/VariableDescriptorWithInitializerImpl",
                    "setCompileTimeInitializer");
            throw new IllegalArgumentException(message);
        }
        this.compileTimeInitializerFactory = compileTimeInitializerFactory;
        // With no ready initializer, the factory is called once here and its result, cast to
        // LazyValue, is stored; the factory itself is kept either way.
        if (compileTimeInitializer == null) {
            compileTimeInitializer = (LazyValue) compileTimeInitializerFactory.getValue5();
        }
        this.compileTimeInitializer = compileTimeInitializer;
    }

    public final void setType(final ClassicType type, final List list, final ClassReceiverParameter getter, final ClassReceiverParameter setter, final List list2) {
        // Codes 17, 18 and 19 report type, list and list2 as outType, typeParameters and
        // contextReceiverParameters of setType; getter and setter may be null.
        if (type == null) {
            PropertyDescriptorImpl2.throwNullArgument(17);
            throw null;
        }
        if (list == null) {
            PropertyDescriptorImpl2.throwNullArgument(18);
            throw null;
        }
        if (list2 == null) {
            PropertyDescriptorImpl2.throwNullArgument(19);
            throw null;
        }
        this.type = type;
        // The type parameters are copied into a new ArrayList, so later changes to the caller's
        // list do not reach this descriptor. list2 is stored as given.
        this.typeParameters = new ArrayList(list);
        this.setter = setter;
        this.getter = getter;
        this.contextReceiverParameters = list2;
    }

    @Override
    public final boolean isInitialized() {
        return this.expect;
    }

    @Override
    public final void setOverriddenDescriptors(final Collection overriddenDescriptors) {
        if (overriddenDescriptors == null) {
            PropertyDescriptorImpl2.throwNullArgument(40);
            throw null;
        }
        // Stored as given, replacing the empty-list fallback of getOverriddenDescriptors3.
        this.overriddenDescriptors = overriddenDescriptors;
    }

    /**
     * Never returns: it builds a message from code n and always throws, which is why every caller
     * follows it with throw null to end the method for the compiler. Codes 21 to 26, 28, 38, 39,
     * 41 and 42 stand for a method returning null: a two-slot message holding class and method
     * name, thrown as IllegalStateException. Every other code stands for a null argument: a
     * three-slot message holding parameter, class and method name, thrown as
     * IllegalArgumentException.
     */
    public static void throwNullArgument(final int n) {
        String format;
        if (n != 28 && n != 38 && n != 39 && n != 41 && n != 42) {
            switch (n) {
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26: {
                    format = "@NotNull method %s.%s must not return null";
                    break;
                }
                default: {
                    format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                    break;
                }
            }
        }
        else {
            format = "@NotNull method %s.%s must not return null";
        }
        int length;
        if (n != 28 && n != 38 && n != 39 && n != 41 && n != 42) {
            switch (n) {
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26: {
                    length = 2;
                    break;
                }
                default: {
                    length = 3;
                    break;
                }
            }
        }
        else {
            length = 2;
        }
        final Object[] array = new Object[length];
        // Slot 0 holds the parameter name for argument codes and the class name for return codes.
        // Codes not listed, such as 0 and 7, name containingDeclaration.
        switch (n) {
            case 1:
            case 8: {
                array[0] = "annotations";
                break;
            }
            case 2:
            case 9: {
                array[0] = "modality";
                break;
            }
            case 3:
            case 10:
            case 20: {
                array[0] = "visibility";
                break;
            }
            case 4:
            case 11: {
                array[0] = "name";
                break;
            }
            case 5:
            case 12:
            case 35: {
                array[0] = "kind";
                break;
            }
            case 6:
            case 13:
            case 37: {
                array[0] = "source";
                break;
            }
            case 14: {
                array[0] = "inType";
                break;
            }
            case 15:
            case 17: {
                array[0] = "outType";
                break;
            }
            case 16:
            case 18: {
                array[0] = "typeParameters";
                break;
            }
            case 19: {
                array[0] = "contextReceiverParameters";
                break;
            }
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 28:
            case 38:
            case 39:
            case 41:
            case 42: {
                array[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertyDescriptorImpl";
                break;
            }
            case 27: {
                array[0] = "originalSubstitutor";
                break;
            }
            case 29: {
                array[0] = "copyConfiguration";
                break;
            }
            case 30: {
                array[0] = "substitutor";
                break;
            }
            case 31: {
                array[0] = "accessorDescriptor";
                break;
            }
            case 32: {
                array[0] = "newOwner";
                break;
            }
            case 33: {
                array[0] = "newModality";
                break;
            }
            case 34: {
                array[0] = "newVisibility";
                break;
            }
            case 36: {
                array[0] = "newName";
                break;
            }
            case 40: {
                array[0] = "overriddenDescriptors";
                break;
            }
            default: {
                array[0] = "containingDeclaration";
                break;
            }
        }
        // Slot 1 is the method name for return codes and the class name for all others.
        switch (n) {
            case 28: {
                array[1] = "getSourceToUseForCopy";
                break;
            }
            case 38: {
                array[1] = "getOriginal";
                break;
            }
            case 39: {
                array[1] = "getKind";
                break;
            }
            case 41: {
                array[1] = "getOverriddenDescriptors";
                break;
            }
            case 42: {
                array[1] = "copy";
                break;
            }
            case 21: {
                array[1] = "getTypeParameters";
                break;
            }
            case 22: {
                array[1] = "getContextReceiverParameters";
                break;
            }
            case 23: {
                array[1] = "getReturnType";
                break;
            }
            case 24: {
                array[1] = "getModality";
                break;
            }
            case 25: {
                array[1] = "getVisibility";
                break;
            }
            case 26: {
                array[1] = "getAccessors";
                break;
            }
            default: {
                array[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/PropertyDescriptorImpl";
                break;
            }
        }
        // Slot 2 is filled only for argument codes and names the method that got the null. Return
        // codes skip it because their array has only two entries.
        switch (n) {
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13: {
                array[2] = "create";
                break;
            }
            case 14: {
                array[2] = "setInType";
                break;
            }
            case 15:
            case 16:
            case 17:
            case 18:
            case 19: {
                array[2] = "setType";
                break;
            }
            case 20: {
                array[2] = "setVisibility";
                break;
            }
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 28:
            case 38:
            case 39:
            case 41:
            case 42: {
                break;
            }
            case 27: {
                array[2] = "substitute";
                break;
            }
            case 29: {
                array[2] = "doSubstitute";
                break;
            }
            case 30:
            case 31: {
                array[2] = "getSubstitutedInitialSignatureDescriptor";
                break;
            }
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37: {
                array[2] = "createSubstitutedCopy";
                break;
            }
            case 40: {
                array[2] = "setOverriddenDescriptors";
                break;
            }
            default: {
                array[2] = "<init>";
                break;
            }
        }
        // Example: code 27 gives a three-slot message naming originalSubstitutor in substitute,
        // thrown as IllegalArgumentException. Code 39 gives a two-slot message naming getKind,
        // thrown as IllegalStateException.
        final String format2 = String.format(format, array);
        if (n == 28 || n == 38 || n == 39 || n == 41 || n == 42) {
            throw new IllegalStateException(format2);
        }
        switch (n) {
            default: {
                throw new IllegalArgumentException(format2);
            }
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26: {
                throw new IllegalStateException(format2);
            }
        }
    }

    /**
     * Static factory for a fresh descriptor with empty annotations and no original, so it is its
     * own root, and with isLateInit, isDelegated, isConstDeclaration, isExternalDeclaration and
     * isExpect all false. Modality is not checked here, but the constructor rejects a null one
     * with code 2.
     */
    public static PropertyDescriptorImpl2 create(final ClassDescriptor newOwner, final InsetsTypeHolder modality, final BillerConfig visibility, final boolean b, final Name identifierName, final int n, final Builtins builtins) {
        final EmptyAnnotations emptyAnnotations = AnnotationDefaults.EMPTY;
        if (newOwner == null) {
            throwNullArgument(7);
            throw null;
        }
        if (visibility == null) {
            throwNullArgument(10);
            throw null;
        }
        if (identifierName == null) {
            throwNullArgument(11);
            throw null;
        }
        if (n == 0) {
            throwNullArgument(12);
            throw null;
        }
        if (builtins == null) {
            throwNullArgument(13);
            throw null;
        }
        return new PropertyDescriptorImpl2(newOwner, null, emptyAnnotations, modality, visibility, b, identifierName, n, builtins, false, false, false, false, false);
    }

    public static ChainedTask substituteOf(final Substitutor substitutor, final PropertyGetterDescriptor propertyGetterDescriptor) {
        // The getter is required (code 31) and must also be a PropertyAccessorDescriptor, or the
        // cast throws ClassCastException. With a cachedDefault it returns that value's
        // withListener result for the substitutor, otherwise null.
        if (propertyGetterDescriptor == null) {
            throwNullArgument(31);
            throw null;
        }
        final ChainedTask cachedDefault = ((PropertyAccessorDescriptor) propertyGetterDescriptor).cachedDefault;
        if (cachedDefault != null) {
            return cachedDefault.withListener(substitutor);
        }
        return null;
    }
}
