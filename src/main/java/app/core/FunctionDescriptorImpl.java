/*
 * Function descriptor that checks its required arguments and delegates storage to
 * FunctionDescriptorBase. Every failed check goes through throwNullViolation, whose integer index
 * picks the parameter name, the method name and the exception type for the message. Instances come
 * from the constructor, create or createSubstitutedCopy. Setup then runs initialize, which calls
 * initializeWith, then initializeImpl, then the base initialize, each checking the lists and
 * visibility. The original, copyable-original and copy accessors all return self, which throws
 * IllegalStateException if the base returns null.
 */
package app.core;

import java.util.List;

public class FunctionDescriptorImpl extends FunctionDescriptorBase {
    public FunctionDescriptorImpl(ContainingDeclaration containingDeclaration, FunctionDescriptorImpl original, Annotations annotations, Name name, int kind, Builtins source) {
        super(kind, annotations, containingDeclaration, original, name, source);
        // The base constructor runs before these checks and gets the arguments unchecked;
        // throwNullViolation always throws, and the throw null after it only marks the branch as
        // ending for the compiler.
        if (containingDeclaration == null) {
            throwNullViolation(0);
            throw null;
        }
        if (annotations == null) {
            throwNullViolation(1);
            throw null;
        }
        if (name == null) {
            throwNullViolation(2);
            throw null;
        }
        // kind is an int, so 0 is rejected with the message a null kind parameter gets (index 3).
        if (kind == 0) {
            throwNullViolation(3);
            throw null;
        }
        if (source == null) {
            throwNullViolation(4);
            throw null;
        }
    }

    // Throws the error for a violated @NotNull parameter or return value; the index selects which one.
    public static void throwNullViolation(int index) {
        // Indices 13, 18, 23, 24, 29 and 30 mark a return value: they format the two-argument
        // "must not return null" text and throw IllegalStateException; every other index formats
        // three arguments and throws IllegalArgumentException.
        boolean isReturnValue = index == 13 || index == 18 || index == 23 || index == 24 || index == 29 || index == 30;
        String format = !isReturnValue
                ? "Argument for @NotNull parameter '%s' of %s.%s must not be null"
                : "@NotNull method %s.%s must not return null";
        Object[] args = new Object[!isReturnValue ? 3 : 2];
        // First argument: the parameter name, or the class path for return-value indices;
        // unmatched indices, including 0 and 5, give "containingDeclaration".
        switch (index) {
            case 1:
            case 6:
            case 27:
                args[0] = "annotations";
                break;
            case 2:
            case 7:
                args[0] = "name";
                break;
            case 3:
            case 8:
            case 26:
                args[0] = "kind";
                break;
            case 4:
            case 9:
            case 28:
                args[0] = "source";
                break;
            case 10:
            case 15:
            case 20:
                args[0] = "typeParameters";
                break;
            case 11:
            case 16:
            case 21:
                args[0] = "unsubstitutedValueParameters";
                break;
            case 12:
            case 17:
            case 22:
                args[0] = "visibility";
                break;
            case 13:
            case 18:
            case 23:
            case 24:
            case 29:
            case 30:
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl";
                break;
            case 14:
            case 19:
                args[0] = "contextReceiverParameters";
                break;
            case 25:
                args[0] = "newOwner";
                break;
            default:
                args[0] = "containingDeclaration";
                break;
        }
        // Second argument: the method name for return-value indices, otherwise the class path.
        switch (index) {
            case 13:
            case 18:
            case 23:
                args[1] = "initialize";
                break;
            case 24:
                args[1] = "getOriginal";
                break;
            case 29:
                args[1] = "copy";
                break;
            case 30:
                args[1] = "newCopyBuilder";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/SimpleFunctionDescriptorImpl";
                break;
        }
        // Third argument: the method the parameter belongs to; return-value indices write nothing
        // because their array has only two slots. Example: index 2 gives "Argument for @NotNull
        // parameter 'name' of .../SimpleFunctionDescriptorImpl.<init> must not be null".
        switch (index) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
                args[2] = "create";
                break;
            case 10:
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 17:
            case 19:
            case 20:
            case 21:
            case 22:
                args[2] = "initialize";
                break;
            case 13:
            case 18:
            case 23:
            case 24:
            case 29:
            case 30:
                break;
            case 25:
            case 26:
            case 27:
            case 28:
                args[2] = "createSubstitutedCopy";
                break;
            default:
                args[2] = "<init>";
                break;
        }
        String message = String.format(format, args);
        throw !isReturnValue ? new IllegalArgumentException(message) : new IllegalStateException(message);
    }

    /**
     * Builds a descriptor with empty annotations and no original; its checks use indices 5, 7, 8
     * and 9 so the message names create instead of the constructor.
     */
    public static FunctionDescriptorImpl create(ClassDescriptor containingDeclaration, Name name, int kind, Builtins source) {
        EmptyAnnotations annotations = AnnotationDefaults.EMPTY_MARKER;
        if (containingDeclaration == null) {
            throwNullViolation(5);
            throw null;
        }
        if (name == null) {
            throwNullViolation(7);
            throw null;
        }
        if (kind == 0) {
            throwNullViolation(8);
            throw null;
        }
        if (source == null) {
            throwNullViolation(9);
            throw null;
        }
        return new FunctionDescriptorImpl(containingDeclaration, null, annotations, name, kind, source);
    }

    @Override
    public final Producer getOriginalProducer() {
        return self();
    }

    @Override
    public FunctionDescriptorBase createSubstitutedCopy(int kind, Annotations annotations, ContainingDeclaration newOwner, FunctionDescriptorType original, Name name, Builtins source) {
        if (newOwner == null) {
            throwNullViolation(25);
            throw null;
        }
        if (kind == 0) {
            throwNullViolation(26);
            throw null;
        }
        if (annotations == null) {
            throwNullViolation(27);
            throw null;
        }
        // A null name keeps the current getName(); original must be a FunctionDescriptorImpl or
        // the cast throws ClassCastException.
        return new FunctionDescriptorImpl(newOwner, (FunctionDescriptorImpl) original, annotations, name == null ? getName() : name, kind, source);
    }

    @Override
    public final FunctionDescriptorImpl self() {
        // Casts the base result to this type; a null is reported as index 24, a getOriginal
        // return-value failure.
        FunctionDescriptorImpl self = (FunctionDescriptorImpl) super.self();
        if (self == null) {
            throwNullViolation(24);
            throw null;
        }
        return self;
    }

    public final FunctionDescriptorImpl initializeWith(ClassReceiverParameter extensionReceiverParameter, ClassReceiverParameter dispatchReceiverParameter, List contextReceiverParameters, List typeParameters, List unsubstitutedValueParameters, TypeDescriptor returnType, InsetsTypeHolder modality, BillerConfig visibility) {
        if (contextReceiverParameters == null) {
            throwNullViolation(14);
            throw null;
        }
        if (typeParameters == null) {
            throwNullViolation(15);
            throw null;
        }
        if (unsubstitutedValueParameters == null) {
            throwNullViolation(16);
            throw null;
        }
        if (visibility == null) {
            throwNullViolation(17);
            throw null;
        }
        // Passes a null copy configuration; initializeImpl checks the same four arguments again
        // under indices 19 to 22.
        return initializeImpl(extensionReceiverParameter, dispatchReceiverParameter, contextReceiverParameters, typeParameters, unsubstitutedValueParameters, returnType, modality, visibility, null);
    }

    public FunctionDescriptorImpl initializeImpl(ClassReceiverParameter extensionReceiverParameter, ClassReceiverParameter dispatchReceiverParameter, List contextReceiverParameters, List typeParameters, List unsubstitutedValueParameters, TypeDescriptor returnType, InsetsTypeHolder modality, BillerConfig visibility, CopyConfiguration copyConfiguration) {
        if (contextReceiverParameters == null) {
            throwNullViolation(19);
            throw null;
        }
        if (typeParameters == null) {
            throwNullViolation(20);
            throw null;
        }
        if (unsubstitutedValueParameters == null) {
            throwNullViolation(21);
            throw null;
        }
        if (visibility == null) {
            throwNullViolation(22);
            throw null;
        }
        // Returns this after the base initialize so a caller can chain on the same descriptor.
        super.initialize(extensionReceiverParameter, dispatchReceiverParameter, contextReceiverParameters, typeParameters, unsubstitutedValueParameters, returnType, modality, visibility);
        return this;
    }

    @Override
    public final void initialize(ClassReceiverParameter extensionReceiverParameter, ClassReceiverParameter dispatchReceiverParameter, List contextReceiverParameters, List typeParameters, List unsubstitutedValueParameters, TypeDescriptor returnType, InsetsTypeHolder modality, BillerConfig visibility) {
        // Routes callers of the base-type initialize through the checks in initializeWith,
        // discarding the this it returns.
        initializeWith(extensionReceiverParameter, dispatchReceiverParameter, contextReceiverParameters, typeParameters, unsubstitutedValueParameters, returnType, modality, visibility);
    }

    @Override
    public RequestBuilder newCopyBuilder() {
        // Uses createCopyBuilder with TypeSubstitution.EMPTY as its substitution.
        return createCopyBuilder(TypeSubstitution.EMPTY);
    }

    @Override
    public final CopyableDescriptor getOriginalCopyable() {
        return self();
    }

    @Override
    public final ContainingDeclaration copy() {
        return self();
    }
}
