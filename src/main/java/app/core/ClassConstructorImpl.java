/*
 * Describes a class constructor as a function element whose name is always ReservedNames.INIT and
 * whose owner is a ClassDescriptor. The constructor and initialize check their arguments, and
 * initialize fills in value parameters, visibility, type parameters and receivers through
 * initializeDescriptor. Copying, substitution and original lookups go through the base class, and
 * the result is cast back to this type. Every null argument, zero kind or null result is sent to
 * reportNull, which builds a message from a numeric code and throws.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ClassConstructorImpl extends BaseFunctionElement implements ConstructorElement {
    public final boolean primary;

    public ClassConstructorImpl(ClassDescriptor containingDeclaration, ConstructorElement original, Annotations annotations, boolean isPrimary, int kind, Builtins source) {
        // The base constructor runs before the checks below, so it receives the arguments even
        // when a check then fails.
        super(kind, annotations, containingDeclaration, original, ReservedNames.INIT, source);
        if (containingDeclaration == null) {
            // reportNull always throws, so the throw null after each call is never reached and
            // only ends the branch for the compiler.
            reportNull(0);
            throw null;
        }
        if (annotations == null) {
            reportNull(1);
            throw null;
        }
        // A kind of 0 is treated like a missing argument and reported as the null parameter
        // 'kind'.
        if (kind == 0) {
            reportNull(2);
            throw null;
        }
        if (source == null) {
            reportNull(3);
            throw null;
        }
        this.primary = isPrimary;
    }

    /**
     * Builds a message from the code i and throws. For example, reportNull(13) formats the
     * parameter template with 'unsubstitutedValueParameters' and the class path, plus the method
     * name initialize, then throws IllegalArgumentException. reportNull(21) instead formats the
     * return-value template with the class path and getOverriddenDescriptors, then throws
     * IllegalStateException.
     */
    public static void reportNull(int i) {
        String str;
        int i2;
        // Codes 15 to 19, 21 and 27 report a null return value, which needs two format arguments.
        // Every other code reports a null parameter, which needs three.
        if (i == 21 || i == 27) {
            str = "@NotNull method %s.%s must not return null";
        } else {
            switch (i) {
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    str = "@NotNull method %s.%s must not return null";
                    break;
                default:
                    str = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
                    break;
            }
        }
        if (i == 21 || i == 27) {
            i2 = 2;
        } else {
            switch (i) {
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    i2 = 2;
                    break;
                default:
                    i2 = 3;
                    break;
            }
        }
        Object[] objArr = new Object[i2];
        // Slot 0 holds the parameter name for argument codes and the class path for return codes.
        switch (i) {
            case 1:
            case 5:
            case 8:
            case 25:
                objArr[0] = "annotations";
                break;
            case 2:
            case 24:
                objArr[0] = "kind";
                break;
            case 3:
            case 6:
            case 9:
            case 26:
                objArr[0] = "source";
                break;
            case 10:
            case 13:
                objArr[0] = "unsubstitutedValueParameters";
                break;
            case 11:
            case 14:
                objArr[0] = "visibility";
                break;
            case 12:
                objArr[0] = "typeParameterDescriptors";
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 27:
                objArr[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ClassConstructorDescriptorImpl";
                break;
            case 20:
                objArr[0] = "originalSubstitutor";
                break;
            case 22:
                objArr[0] = "overriddenDescriptors";
                break;
            case 23:
                objArr[0] = "newOwner";
                break;
            default:
                objArr[0] = "containingDeclaration";
                break;
        }
        // Slot 1 holds the returning method's name for return codes and the class path for
        // argument codes.
        if (i == 21) {
            objArr[1] = "getOverriddenDescriptors";
        } else if (i == 27) {
            objArr[1] = "copy";
        } else {
            switch (i) {
                case 15:
                case 16:
                    objArr[1] = "calculateContextReceiverParameters";
                    break;
                case 17:
                    objArr[1] = "getContainingDeclaration";
                    break;
                case 18:
                    objArr[1] = "getConstructedClass";
                    break;
                case 19:
                    objArr[1] = "getOriginal";
                    break;
                default:
                    objArr[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ClassConstructorDescriptorImpl";
                    break;
            }
        }
        // Slot 2 holds the method that received the bad argument. The return codes skip it because
        // their array has length 2, and writing index 2 there would throw
        // ArrayIndexOutOfBoundsException.
        switch (i) {
            case 4:
            case 5:
            case 6:
                objArr[2] = "create";
                break;
            case 7:
            case 8:
            case 9:
                objArr[2] = "createSynthesized";
                break;
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
                objArr[2] = "initialize";
                break;
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 21:
            case 27:
                break;
            case 20:
                objArr[2] = "substitute";
                break;
            case 22:
                objArr[2] = "setOverriddenDescriptors";
                break;
            case 23:
            case 24:
            case 25:
            case 26:
                objArr[2] = "createSubstitutedCopy";
                break;
            default:
                objArr[2] = "<init>";
                break;
        }
        String format = String.format(str, objArr);
        // Return codes end in IllegalStateException and all other codes in
        // IllegalArgumentException, so a caller can tell a broken result from a bad argument.
        if (i != 21 && i != 27) {
            switch (i) {
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                    break;
                default:
                    throw new IllegalArgumentException(format);
            }
        }
        throw new IllegalStateException(format);
    }

    @Override
    public final ClassDescriptor getContainingDeclaration() {
        // This cast works because the constructor accepts only a ClassDescriptor owner, and
        // copyWith casts its new owner the same way.
        ClassDescriptor classDescriptor = (ClassDescriptor) super.getContainingDeclarationRaw();
        if (classDescriptor == null) {
            reportNull(17);
            throw null;
        }
        return classDescriptor;
    }

    @Override
    public final Collection getOverriddenDescriptors() {
        // Constructors report no overridden descriptors. Collections.EMPTY_SET is never null, so
        // code 21 does not fire here.
        Set set = Collections.EMPTY_SET;
        if (set == null) {
            reportNull(21);
            throw null;
        }
        return set;
    }

    @Override
    public final Producer createCopy(ClassDescriptor newOwner, InsetsTypeHolder modality, BillerConfig visibility) {
        // The cast holds because the copy path ends in copyWith, which only returns
        // ClassConstructorImpl or throws.
        return (ClassConstructorImpl) newCopy(newOwner, modality, visibility);
    }

    @Override
    public final boolean isPrimary() {
        return this.primary;
    }

    @Override
    public final NamedElement getContainingDeclarationRaw() {
        // Routes the untyped accessor through the typed one so both share the code 17 null check.
        return getContainingDeclaration();
    }

    @Override
    public final Object accept(TypeVisitor typeVisitor, Object data) {
        // Double dispatch: the visitor handles this element in its constructor case and gets back
        // the caller's data argument.
        return typeVisitor.visitConstructor(this, data);
    }

    /**
     * getOriginalSubstituted, getOriginalDescriptor and getOriginalRaw all route to getOriginal,
     * so all three return the same checked value.
     */
    @Override
    public final FunctionElement getOriginalSubstituted() {
        return getOriginal();
    }

    @Override
    public final Producer getOriginalDescriptor() {
        return getOriginal();
    }

    @Override
    public final NamedElement getOriginalRaw() {
        return getOriginal();
    }

    @Override
    public final ClassConstructorImpl getOriginal() {
        // The base original is cast to this type. It is then checked under code 19, which names
        // getOriginal in the message.
        ClassConstructorImpl classConstructorImpl = (ClassConstructorImpl) super.getOriginal();
        if (classConstructorImpl == null) {
            reportNull(19);
            throw null;
        }
        return classConstructorImpl;
    }

    @Override
    public final ClassDescriptor getContainingClassNonNull() {
        // Reuses the checked owner, so code 18 would fire only if getContainingDeclaration
        // returned null without throwing. Its message names getConstructedClass.
        ClassDescriptor containingClass = getContainingDeclaration();
        if (containingClass == null) {
            reportNull(18);
            throw null;
        }
        return containingClass;
    }

    @Override
    public final FunctionElement substituteElement(Substitutor originalSubstitutor) {
        return substitute(originalSubstitutor);
    }

    @Override
    public final ClassConstructorImpl substitute(Substitutor originalSubstitutor) {
        if (originalSubstitutor == null) {
            reportNull(20);
            throw null;
        }
        // The null check uses code 20. The substitution itself is done by the base, and its result
        // is cast back to this type.
        return (ClassConstructorImpl) super.substitute(originalSubstitutor);
    }

    public final void initializeWithValueParameters(List valueParameters, BillerConfig visibility) {
        if (valueParameters == null) {
            reportNull(13);
            throw null;
        }
        if (visibility == null) {
            reportNull(14);
            throw null;
        }
        // Takes the type parameters from the owning class's declared list, so a caller only
        // supplies value parameters and visibility.
        initialize(valueParameters, visibility, getContainingDeclaration().getDeclaredTypeParameters());
    }

    @Override
    public final void setOverriddenDescriptors(Collection overriddenConstructors) {
        // The collection is only null-checked and not stored, so getOverriddenDescriptors keeps
        // returning an empty set.
        if (overriddenConstructors == null) {
            reportNull(22);
            throw null;
        }
    }

    /**
     * Makes a copy under a new owner, with this element as its original and the same primary flag.
     * The name and return-type arguments are not passed on to the new constructor.
     */
    public ClassConstructorImpl copyWith(int kind, Annotations annotations, NamedElement newOwner, ChainedTask name, Name returnType, Builtins source) {
        if (newOwner == null) {
            reportNull(23);
            throw null;
        }
        if (kind == 0) {
            reportNull(24);
            throw null;
        }
        if (annotations == null) {
            reportNull(25);
            throw null;
        }
        // Only kinds 1 and 4 are accepted, and the copy is always created with kind 1. For
        // example, copyWith(4, …) returns a kind 1 constructor, while kind 2 reaches the
        // IllegalStateException below, whose message holds kindToString(2).
        if (kind == 1 || kind == 4) {
            return new ClassConstructorImpl((ClassDescriptor) newOwner, this, annotations, this.primary, 1, source);
        }
        throw new IllegalStateException("Attempt at creating a constructor that is not a declaration: \ncopy from: " + this + "\nnewOwner: " + newOwner + "\nkind: " + SessionFactory.kindToString(kind));
    }

    @Override
    public BaseFunctionElement copy(int kind, Annotations annotations, NamedElement namedElement, ChainedTask chainedTask, Name returnType, Builtins builtins) {
        return copyWith(kind, annotations, namedElement, chainedTask, returnType, builtins);
    }

    public final void initialize(List valueParameters, BillerConfig visibility, List typeParameters) {
        if (valueParameters == null) {
            reportNull(10);
            throw null;
        }
        if (visibility == null) {
            reportNull(11);
            throw null;
        }
        if (typeParameters == null) {
            reportNull(12);
            throw null;
        }
        // The receiver from the outer class is used as this constructor's outer-instance receiver
        // and stays null for non-inner classes.
        ClassDescriptor classDescriptor = getContainingDeclaration();
        NamedElement outerDeclaration;
        ClassReceiverParameter classReceiverParameter;
        // only an inner class nested in another class gets the outer class's receiver
        if (classDescriptor.isInner() && (outerDeclaration = classDescriptor.getContainingDeclarationRaw()) instanceof ClassDescriptor) {
            classReceiverParameter = ((ClassDescriptor) outerDeclaration).getThisReceiver();
        } else {
            classReceiverParameter = null;
        }
        ClassDescriptor constructedClass = getContainingDeclaration();
        List contextReceivers;
        // When the class has context receivers, its own list is used. Otherwise the constructor
        // gets an empty list, so a null list is never passed on.
        if (!constructedClass.getContextReceivers().isEmpty()) {
            contextReceivers = constructedClass.getContextReceivers();
            if (contextReceivers == null) {
                reportNull(15);
                throw null;
            }
        } else {
            contextReceivers = Collections.EMPTY_LIST;
            if (contextReceivers == null) {
                reportNull(16);
                throw null;
            }
        }
        // The modality is always InsetsTypeHolder.FINAL. The first and sixth arguments are passed
        // as null.
        initializeDescriptor(null, classReceiverParameter, contextReceivers, typeParameters, valueParameters, null, InsetsTypeHolder.FINAL, visibility);
    }
}
