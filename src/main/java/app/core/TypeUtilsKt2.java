/*
 * Queries on type and class descriptors that sort classes by the kind of content filter they
 * carry: InlineClassRepresentation, MultiFieldClassRepresentation or something else. The
 * type-level checks first take the classifier from the type's supertype info and then reuse the
 * element-level checks, so a null classifier gives false or null. Most entry points reject a null
 * receiver through Kotlin null checks. The static block builds names from kotlin.jvm.JvmInline
 * when the class initializes.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class TypeUtilsKt2 {

    static {
        // An exception here aborts class initialization if the name has no parent or short name.
        // The result of OooO0Oo is discarded.
        FqName fqName = new FqName("kotlin.jvm.JvmInline");
        Intrinsics.checkNotNullExpressionValue(fqName.parent(), "parent(...)");
        Name shortName = fqName.shortName();
        Intrinsics.checkNotNullExpressionValue(shortName, "shortName(...)");
        FqName.topLevel(shortName).OooO0Oo();
    }

    /**
     * Returns the underlying type of an inline class. It returns null when the classifier is not
     * an ClassDescriptor or its representation is not InlineClassRepresentation.
     */
    public static final TypeWithArguments getUnderlyingProperty(TypeDescriptor typeDescriptor) {
        InlineClassRepresentation inlineClassRepresentation;

        Intrinsics.checkNotNullParameter(typeDescriptor, "<this>");
        // A null classifier, or any classifier that is not a ClassDescriptor, returns null.
        TypeKey2 classifier = typeDescriptor.getSupertypeInfo().getClassifier();
        ClassDescriptor classDescriptor = classifier instanceof ClassDescriptor ? (ClassDescriptor) classifier : null;
        if (classDescriptor == null) {
            return null;
        }
        int marker = DescriptorSupport.marker;
        ContentFilter representation = classDescriptor.getContentFilter();
        if (representation instanceof InlineClassRepresentation) {
            inlineClassRepresentation = (InlineClassRepresentation) representation;
        } else {
            inlineClassRepresentation = null;
        }
        if (inlineClassRepresentation == null) {
            return null;
        }
        // Example: a class whose filter is an InlineClassRepresentation yields its underlyingType,
        // while a MultiFieldClassRepresentation yields null.
        return (TypeWithArguments) inlineClassRepresentation.underlyingType;
    }

    /**
     * True only for a getter whose property has no original, whose owner is an
     * ClassDescriptor, and whose content filter accepts the property name.
     */
    public static final boolean isPropertyWithName(CopyableDescriptor descriptor) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        if (!(descriptor instanceof GetterDescriptor)) {
            return false;
        }
        // The getter is viewed through its accessor base to reach the property it belongs to.
        PropertyElement property = ((AccessorDescriptorBase) (GetterDescriptor) descriptor).getCorrespondingProperty();
        Intrinsics.checkNotNullExpressionValue(property, "getCorrespondingProperty(...)");
        if (property.getOriginal() != null) {
            return false;
        }
        NamedElement owner = property.unwrap();
        ClassDescriptor classDescriptor = owner instanceof ClassDescriptor ? (ClassDescriptor) owner : null;
        if (classDescriptor == null) {
            return false;
        }
        ContentFilter representation = classDescriptor.getContentFilter();
        if (representation == null) {
            return false;
        }
        Name name = property.getName();
        Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
        // Whether the name matches is left to the class's content filter.
        return representation.accepts(name);
    }

    public static final boolean isInlineClass(NamedElement namedElement) {
        Intrinsics.checkNotNullParameter(namedElement, "<this>");
        // Any element that is not a ClassDescriptor is false, whatever its filter.
        return (namedElement instanceof ClassDescriptor) && ((ClassDescriptor) namedElement).getContentFilter() instanceof InlineClassRepresentation;
    }

    public static final boolean hasInlineClassType(TypeDescriptor typeDescriptor) {
        Intrinsics.checkNotNullParameter(typeDescriptor, "<this>");
        TypeKey2 classifier = typeDescriptor.getSupertypeInfo().getClassifier();
        // A type with no classifier is never counted as inline.
        return classifier != null && isInlineClass(classifier);
    }

    public static final boolean isValueClass(NamedElement namedElement) {
        Intrinsics.checkNotNullParameter(namedElement, "<this>");
        // Checks the multi-field representation, so a class with InlineClassRepresentation is
        // false here.
        return (namedElement instanceof ClassDescriptor) && ((ClassDescriptor) namedElement).getContentFilter() instanceof MultiFieldClassRepresentation;
    }

    public static final boolean isInlineOrValueType(NamedElement namedElement) {
        Intrinsics.checkNotNullParameter(namedElement, "<this>");
        return isInlineClass(namedElement) || isValueClass(namedElement);
    }

    public static final boolean isPropertyNamed(CallableElement callable) {
        Name memberReceiver;
        // A callable with an extension receiver is always false.
        if (callable.getExtensionReceiver() == null) {
            NamedElement owner = callable.unwrap();
            ClassDescriptor insetsAnimationController = owner instanceof ClassDescriptor ? (ClassDescriptor) owner : null;
            if (insetsAnimationController != null) {
                int marker = DescriptorSupport.marker;
                ContentFilter representation = insetsAnimationController.getContentFilter();
                InlineClassRepresentation inlineClassRepresentation = representation instanceof InlineClassRepresentation ? (InlineClassRepresentation) representation : null;
                if (inlineClassRepresentation != null) {
                    // For an inline owner, the result is true when the callable's name equals the
                    // underlying property's name.
                    memberReceiver = inlineClassRepresentation.underlyingPropertyName;
                    return Intrinsics.areEqual(memberReceiver, callable.getName());

                }
            }
            // For any other owner the name is compared with null, so the result is true only if
            // getName returns null.
            memberReceiver = null;
            return Intrinsics.areEqual(memberReceiver, callable.getName());

        }
        return false;
    }

    public static final boolean hasInlineClassSignature(TypeDescriptor typeDescriptor) {
        // There is no null check on the receiver here; a null typeDescriptor fails on the first
        // call with NullPointerException.
        TypeKey2 clss = typeDescriptor.getSupertypeInfo().getClassifier();
        return clss != null && isInlineOrValueType(clss);

    }

    public static final boolean isNonNullableInlineType(TypeDescriptor typeDescriptor) {
        Intrinsics.checkNotNullParameter(typeDescriptor, "<this>");

        TypeKey2 clss = typeDescriptor.getSupertypeInfo().getClassifier();
        // Combines the multi-field check with non-nullability, so an inline-representation class
        // or a nullable type gives false.
        return clss != null && isValueClass(clss) && !TypeNullability.isNullableType(typeDescriptor);
    }
}
