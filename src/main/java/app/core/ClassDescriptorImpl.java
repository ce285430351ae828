/*
 * Describes a class with a fixed kind and modality, public visibility, and no annotations, type
 * parameters or sealed subclasses. Its member scope, constructors and companion object are filled
 * in later by initialize. Getters route a null result into reportNullArgument, which builds a
 * message from a numeric code and throws. Code that reads the constructors or the member scope
 * before initialize runs gets an IllegalStateException.
 */
package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class ClassDescriptorImpl extends BaseClassDescriptor
{
    public final ClassKind kind;
    public final ClassTypeConstructor typeConstructor;
    /**
     * Set only by initialize and returned unchecked by getCompanionObject, so it can be null.
     */
    public ClassConstructorImpl companionObject;
    /**
     * Null until initialize runs; getConstructors then throws an IllegalStateException with code
     * 11.
     */
    public Set constructors;
    /**
     * Null until initialize runs, and getUnsubstitutedMemberScope reports code 13 while it is.
     */
    public MemberScope memberScope;
    public final Modality modality;
    
    public ClassDescriptorImpl(final DeclarationDescriptor descriptor, final Name name, final Modality modality, final ClassKind kind, final Collection supertypes, final SafeLazyImpl storageManager) {
        super(storageManager, descriptor, name, Job2.SOURCE_NOT_AVAILABLE);
        // Codes 0, 1 and 6 name these three parameters in the message. Modality, kind and
        // supertypes are not checked.
        if (descriptor == null) {
            reportNullArgument(0);
        }
        if (name == null) {
            reportNullArgument(1);
        }
        if (storageManager == null) {
            reportNullArgument(6);
        }
        // The checks follow the superclass constructor, so a null argument throws before this
        // class sets any state.
        this.modality = modality;
        this.kind = kind;
        // The type constructor gets this descriptor, an empty type-parameter list that matches
        // getDeclaredTypeParameters, and the given supertypes.
        this.typeConstructor = new ClassTypeConstructor(this, Collections.EMPTY_LIST, supertypes, storageManager);
    }
    
    // Codes 9-11 and 13-19 report a null return value, all others a null argument.
    public static void reportNullArgument(int n) {
        final int n2 = 9;
        String format;
        if (n >= n2 && n <= 19 && n != 12) {
            format = "@NotNull method %s.%s must not return null";
        }
        else {
            format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        }
        final int n3 = 2;
        int n4;
        if (n >= n2 && n <= 19 && n != 12) {
            // Return messages fill two slots (class, method); argument messages fill three
            // (parameter, class, method).
            n4 = n3;
        }
        else {
            n4 = 3;
        }
        final Object[] array = new Object[n4];
        switch (n) {
            // The default covers code 0 and any code outside 0 to 19. All of these are reported as
            // the constructor's null containingDeclaration argument.
            default: {
                array[0] = "containingDeclaration";
                break;
            }
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19: {
                array[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ClassDescriptorImpl";
                break;
            }
            case 12: {
                array[0] = "kotlinTypeRefiner";
                break;
            }
            case 6: {
                array[0] = "storageManager";
                break;
            }
            case 5: {
                array[0] = "source";
                break;
            }
            case 4: {
                array[0] = "supertypes";
                break;
            }
            case 3: {
                array[0] = "kind";
                break;
            }
            case 2: {
                array[0] = "modality";
                break;
            }
            case 1: {
                array[0] = "name";
                break;
            }
            case 7: {
                array[0] = "unsubstitutedMemberScope";
                break;
            }
            case 8: {
                array[0] = "constructors";
                break;
            }
        }
        // Second slot: the class for argument codes, the method name for return codes.
        switch (n) {
            default: {
                array[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/ClassDescriptorImpl";
                break;
            }
            case 9: {
                array[1] = "getAnnotations";
                break;
            }
            case 10: {
                array[1] = "getTypeConstructor";
                break;
            }
            case 11: {
                array[1] = "getConstructors";
                break;
            }
            case 13: {
                array[1] = "getUnsubstitutedMemberScope";
                break;
            }
            case 14: {
                array[1] = "getStaticScope";
                break;
            }
            case 15: {
                array[1] = "getKind";
                break;
            }
            case 16: {
                array[1] = "getModality";
                break;
            }
            case 17: {
                array[1] = "getVisibility";
                break;
            }
            case 18: {
                array[1] = "getDeclaredTypeParameters";
                break;
            }
            case 19: {
                array[1] = "getSealedSubclasses";
                break;
            }
        }
        // Third slot: the method that received the null argument. Code 12 belongs to
        // getUnsubstitutedMemberScope, and codes 7 and 8 belong to initialize.
        switch (n) {
            default: {
                array[n3] = "<init>";
                break;
            }
            case 12: {
                array[n3] = "getUnsubstitutedMemberScope";
                break;
            }
            case 7:
            case 8: {
                array[n3] = "initialize";
                break;
            }
            // Return codes leave this slot alone because their array holds only two entries;
            // writing to it would throw ArrayIndexOutOfBoundsException.
            case 9:
            case 10:
            case 11:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19: {
                break;
            }
        }
        final String format2 = String.format(format, array);
        RuntimeException ex;
        if (n >= n2 && n <= 19 && n != 12) {
            ex = new IllegalStateException(format2);
        }
        else {
            ex = new IllegalArgumentException(format2);
        }
        throw ex;
    }
    
    @Override
    public final DescriptorVisibility getVisibility() {
        final DescriptorVisibility public1 = DescriptorVisibilities.PUBLIC;
        if (public1 == null) {
            reportNullArgument(17);
        }
        return public1;
    }
    
    @Override
    public final Modality getModality() {
        final Modality modality = this.modality;
        if (modality == null) {
            reportNullArgument(16);
        }
        return modality;
    }
    
    @Override
    public final ClassKind getKind() {
        final ClassKind kind = this.kind;
        if (kind == null) {
            reportNullArgument(15);
        }
        return kind;
    }
    
    @Override
    public final boolean isCompanionObject() {
        return false;
    }
    
    @Override
    public final Annotations getAnnotations() {
        return AnnotationDefaults.EMPTY;
    }
    
    @Override
    public final boolean isData() {
        return false;
    }
    
    @Override
    public final MemberScope getUnsubstitutedMemberScope(final KotlinTypeRefiner kotlinTypeRefiner) {
        final MemberScope memberScope = this.memberScope;
        if (memberScope == null) {
            reportNullArgument(13);
        }
        return memberScope;
    }
    
    @Override
    public final List getDeclaredTypeParameters() {
        final List empty = Collections.emptyList();
        if (empty == null) {
            reportNullArgument(18);
        }
        return empty;
    }
    
    @Override
    public final TypeConstructor getTypeConstructor() {
        final ClassTypeConstructor typeConstructor = this.typeConstructor;
        if (typeConstructor == null) {
            reportNullArgument(10);
        }
        return typeConstructor;
    }
    
    @Override
    public final boolean isInline() {
        return false;
    }
    
    /**
     * Stores its arguments without null checks, so a null passed here surfaces later from
     * getConstructors or getUnsubstitutedMemberScope. A second call overwrites the first.
     */
    public final void initialize(final MemberScope memberScope, final Set constructors, final ClassConstructorImpl companionObject) {
        this.memberScope = memberScope;
        this.constructors = constructors;
        this.companionObject = companionObject;
    }
    
    @Override
    public final Collection getConstructors() {
        final Set constructors = this.constructors;
        if (constructors == null) {
            reportNullArgument(11);
        }
        return constructors;
    }
    
    @Override
    public final boolean isFun() {
        return false;
    }
    
    @Override
    public final Collection getSealedSubclasses() {
        final List empty = Collections.emptyList();
        if (empty == null) {
            reportNullArgument(19);
        }
        return empty;
    }
    
    @Override
    public final boolean isValue() {
        return false;
    }
    
    @Override
    public final boolean isExternal() {
        return false;
    }
    
    @Override
    public final boolean isExpect() {
        return false;
    }
    
    @Override
    public final boolean isActual() {
        return false;
    }
    
    @Override
    public final MemberScope getStaticScope() {
        return MemberScopes.EMPTY;
    }
    
    /**
     * No value-class representation, so null is returned.
     */
    @Override
    public final ContentFilter getValueClassRepresentation() {
        return null;
    }
    
    @Override
    public final ClassConstructorImpl getCompanionObject() {
        return this.companionObject;
    }
    
    @Override
    public String toString() {
        // Example: a descriptor named Foo prints as "class Foo".
        return "class " + this.getName();
    }
}
