/*
 * Describes a receiver parameter in one of two forms selected by variant. Form 0 is built from a
 * class descriptor with an ImplicitClassReceiver as its value. Form 1 takes an explicit owner,
 * value, annotations and name. Getters check their result and, on null, call one of three
 * reporters that always throw: IllegalArgumentException for a null argument and
 * IllegalStateException for a null result, each with a message naming the parameter or method.
 * substitute returns this unless the substituted type differs, in which case it builds a new form
 * 1 parameter.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class ClassReceiverParameter extends ReceiverParameterBase implements MarkerInterface4 {
    // 0: receiver of the class itself, 1: receiver with an explicit value
    public int variant;
    /**
     * In form 0 this is always a ClassDescriptor; getContainingDeclaration and toString cast it
     * back on that basis.
     */
    public final NamedElement containingDeclaration;
    /**
     * Form 0 stores an ImplicitClassReceiver and form 1 a ReceiverValueRef; getValue casts
     * according to variant.
     */
    public final ValueProvider8 value;

    public ClassReceiverParameter(ClassDescriptor classDescriptor) {
        super(AnnotationDefaults.EMPTY_MARKER, ReservedNames.RECEIVER);
        variant = 0;
        if (classDescriptor == null) {
            reportLazyNull(0);
        }
        this.containingDeclaration = classDescriptor;
        this.value = new ImplicitClassReceiver(classDescriptor);
    }

    /**
     * The descriptor is its own original, and the same holds for copies made by substitute.
     */
    @Override
    public final DeclarationElement getOriginal() {
        return this;
    }

    @Override
    public final NamedElement getOriginalDescriptor() {
        return this;
    }

    /**
     * Form 1 with the default RECEIVER name.
     */
    public ClassReceiverParameter(NamedElement containingDeclaration, ReceiverValueRef value, AnnotationSet annotations) {
        this(containingDeclaration, value, annotations, ReservedNames.RECEIVER);
    }

    /**
     * A null owner, annotations or name throws IllegalArgumentException with codes 3, 5 and 6,
     * naming containingDeclaration, annotations and name. The value is not checked here, so a null
     * value only surfaces later as IllegalStateException from getValue.
     */
    public ClassReceiverParameter(NamedElement containingDeclaration, ReceiverValueRef value, AnnotationSet annotations, Name name) {
        super(annotations, name);
        variant = 1;
        if (containingDeclaration == null) {
            reportImplNull(3);
        }
        if (annotations == null) {
            reportImplNull(5);
        }
        if (name == null) {
            reportImplNull(6);
        }
        this.containingDeclaration = containingDeclaration;
        this.value = value;
    }

    /**
     * Always throws. Codes 1 and 2 mean a null result: the two-slot message names the class path
     * plus getValue or getContainingDeclaration, thrown as IllegalStateException. Any other code
     * means a null argument, thrown as IllegalArgumentException. Code 3 names 'newOwner' in copy;
     * every other code names 'descriptor' in <init>.
     */
    public static void reportLazyNull(int i) {
        String format = i != 1 && i != 2 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] objArr = new Object[i != 1 && i != 2 ? 3 : 2];
        if (i != 1 && i != 2) {
            if (i != 3) {
                objArr[0] = "descriptor";
            } else {
                objArr[0] = "newOwner";
            }
        } else {
            objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/LazyClassReceiverParameterDescriptor";
        }
        if (i != 1) {
            if (i != 2) {
                objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/LazyClassReceiverParameterDescriptor";
            } else {
                objArr[1] = "getContainingDeclaration";
            }
        } else {
            objArr[1] = "getValue";
        }
        if (i != 1 && i != 2) {
            if (i != 3) {
                objArr[2] = "<init>";
            } else {
                objArr[2] = "copy";
            }
        }
        String format2 = String.format(format, objArr);
        throw i != 1 && i != 2 ? new IllegalArgumentException(format2) : new IllegalStateException(format2);
    }

    public static void reportAbstractNull(int i) {
        String format;
        switch (i) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                format = "@NotNull method %s.%s must not return null";
                break;
            default:
                format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                break;
        }
        // The slot count must match the placeholders in the chosen format: two for the return
        // message and three for the argument message. Fewer would make String.format throw
        // MissingFormatArgumentException instead of the intended exception.
        int size;
        switch (i) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                size = 2;
                break;
            default:
                size = 3;
                break;
        }
        Object[] objArr = new Object[size];
        switch (i) {
            case 2:
                objArr[0] = "name";
                break;
            case 3:
                objArr[0] = "substitutor";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/AbstractReceiverParameterDescriptor";
                break;
            default:
                objArr[0] = "annotations";
                break;
        }
        switch (i) {
            case 4:
                objArr[1] = "getContextReceiverParameters";
                break;
            case 5:
                objArr[1] = "getTypeParameters";
                break;
            case 6:
                objArr[1] = "getType";
                break;
            case 7:
                objArr[1] = "getValueParameters";
                break;
            case 8:
                objArr[1] = "getOverriddenDescriptors";
                break;
            case 9:
                objArr[1] = "getVisibility";
                break;
            case 10:
                objArr[1] = "getOriginal";
                break;
            case 11:
                objArr[1] = "getSource";
                break;
            default:
                objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/AbstractReceiverParameterDescriptor";
                break;
        }
        switch (i) {
            case 3:
                objArr[2] = "substitute";
                break;
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                break;
            default:
                objArr[2] = "<init>";
                break;
        }
        String format2 = String.format(format, objArr);
        RuntimeException exception;
        switch (i) {
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                exception = new IllegalStateException(format2);
                break;
            default:
                exception = new IllegalArgumentException(format2);
                break;
        }
        throw exception;
    }

    /**
     * Always throws. Codes 7 and 8 report null results of getValue and getContainingDeclaration as
     * IllegalStateException. Other codes report null arguments as IllegalArgumentException: 1 and
     * 4 name value, 2 and 5 annotations, 6 name, 9 newOwner in copy, 10 outType in setOutType, and
     * any other code containingDeclaration, all in <init> unless noted.
     */
    public static void reportImplNull(int i) {
        String format = i != 7 && i != 8 ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] objArr = new Object[i != 7 && i != 8 ? 3 : 2];
        switch (i) {
            case 1:
            case 4:
                objArr[0] = "value";
                break;
            case 2:
            case 5:
                objArr[0] = "annotations";
                break;
            case 6:
                objArr[0] = "name";
                break;
            case 7:
            case 8:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ReceiverParameterDescriptorImpl";
                break;
            case 9:
                objArr[0] = "newOwner";
                break;
            case 10:
                objArr[0] = "outType";
                break;
            default:
                objArr[0] = "containingDeclaration";
                break;
        }
        if (i != 7) {
            if (i != 8) {
                objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ReceiverParameterDescriptorImpl";
            } else {
                objArr[1] = "getContainingDeclaration";
            }
        } else {
            objArr[1] = "getValue";
        }
        switch (i) {
            case 7:
            case 8:
                break;
            case 9:
                objArr[2] = "copy";
                break;
            case 10:
                objArr[2] = "setOutType";
                break;
            default:
                objArr[2] = "<init>";
                break;
        }
        String format2 = String.format(format, objArr);
        throw i != 7 && i != 8 ? new IllegalArgumentException(format2) : new IllegalStateException(format2);
    }

    /**
     * Receiver parameters report LOCAL visibility; if that static field is null, the call throws
     * with code 9 instead of returning null.
     */
    @Override
    public final BillerConfig getVisibility() {
        BillerConfig rd = DescriptorVisibilities.LOCAL;
        if (rd == null) {
            reportAbstractNull(9);
        }
        return rd;
    }

    @Override
    public final SourceInfo getSource() {
        return SourceInfo.NO_SOURCE;
    }

    /**
     * The type comes from the receiver value, so it follows getValue's variant rules; a null type
     * throws with code 6.
     */
    @Override
    public final ClassicType getType() {
        ClassicType bn = getValue().getType();
        if (bn == null) {
            reportAbstractNull(6);
        }
        return bn;
    }

    /**
     * Form 0 reports a null owner through reportLazyNull(2), and every other variant through
     * reportImplNull(8). Both return the stored field unchanged.
     */
    @Override
    public final NamedElement getContainingDeclaration() {
        switch (variant) {
            case 0: {
                ClassDescriptor classDescriptor = (ClassDescriptor) containingDeclaration;
                if (classDescriptor == null) {
                    reportLazyNull(2);
                }
                return classDescriptor;
            }
            default: {
                NamedElement declaration = containingDeclaration;
                if (declaration == null) {
                    reportImplNull(8);
                }
                return declaration;
            }
        }
    }

    /**
     * Callers that treat this as a callable see the receiver type as its return type.
     */
    @Override
    public final ClassicType getReturnType() {
        return getType();
    }

    /**
     * Never overrides anything; the shared empty set is immutable.
     */
    @Override
    public final Collection getOverriddenDescriptors() {
        Set emptySet = Collections.EMPTY_SET;
        if (emptySet == null) {
            reportAbstractNull(8);
        }
        return emptySet;
    }

    /**
     * No type parameters; the shared empty list is immutable.
     */
    @Override
    public final List getTypeParameters() {
        List emptyList = Collections.EMPTY_LIST;
        if (emptyList == null) {
            reportAbstractNull(5);
        }
        return emptyList;
    }

    /**
     * A receiver parameter has no receivers of its own, so both receiver getters return null.
     */
    @Override
    public final ClassReceiverParameter getExtensionReceiverParameter() {
        return null;
    }

    @Override
    public final ClassReceiverParameter getDispatchReceiverParameter() {
        return null;
    }

    @Override
    public final boolean hasSynthesizedParameterNames() {
        return false;
    }

    /**
     * No value parameters; a null list would throw with code 7.
     */
    @Override
    public final List getValueParameters() {
        List emptyList = Collections.EMPTY_LIST;
        if (emptyList == null) {
            reportAbstractNull(7);
        }
        return emptyList;
    }

    /**
     * Double dispatch: the visitor's receiver-parameter method handles this, gets obj passed
     * through, and its result is returned.
     */
    @Override
    public final Object accept(DeclarationVisitor visitor, Object obj) {
        return visitor.visitReceiverParameter(this, obj);
    }

    /**
     * Casts the stored value by variant. A null value reports code 1 in form 0 and code 7
     * otherwise, each as IllegalStateException.
     */
    public final ValueProvider8 getValue() {
        switch (variant) {
            case 0: {
                ImplicitClassReceiver receiver = (ImplicitClassReceiver) value;
                if (receiver == null) {
                    reportLazyNull(1);
                }
                return receiver;
            }
            default: {
                ReceiverValueRef receiverValue = (ReceiverValueRef) value;
                if (receiverValue == null) {
                    reportImplNull(7);
                }
                return receiverValue;
            }
        }
    }

    @Override
    public final ClassReceiverParameter substitute(Substitutor substitutor) {
        // A null substitutor throws with code 3 before substitution is read.
        if (substitutor == null) {
            reportAbstractNull(3);
        }
        // An empty substitution skips all work and returns this.
        if (!substitutor.substitution.isEmpty()) {
            ClassicType bn;
            // When the owner is a class, the type is substituted with OUT variance; otherwise it
            // is substituted invariantly.
            if (getContainingDeclaration() instanceof ClassDescriptor) {
                bn = substitutor.substitute(getType(), TypeVariance.OUT_VARIANCE);
            } else {
                bn = substitutor.substitute(getType(), TypeVariance.INVARIANT);
            }
            // A null substituted type is passed on as null rather than as this.
            if (bn == null) {
                return null;
            }
            // Compared by reference: the same type object returns this, and any other type yields
            // a new form 1 parameter with the same owner and annotations, wrapping the type in
            // PixelSizeWrapper.
            if (bn != getType()) {
                return new ClassReceiverParameter(getContainingDeclaration(), new PixelSizeWrapper(bn), getAnnotations());
            }
        }
        return this;
    }

    /**
     * Form 0 prints "class " + the class name + "::this", e.g. "class Foo::this" for a class named
     * Foo; other variants use the superclass text.
     */
    @Override
    public String toString() {
        switch (variant) {
            case 0:
                return "class " + ((ClassDescriptor) containingDeclaration).getName() + "::this";
            default:
                return super.toString();
        }
    }
}
