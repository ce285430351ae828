/*
 * Rebuilds types with new type arguments or attributes, returning the input unchanged when nothing
 * would differ. substituteArguments handles both flexible and simple types, passing work to
 * replaceArguments for each simple part. Some methods take an int whose bits mark arguments to
 * replace with the input's own values.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

public abstract class TypeUtils2 {
    public static final ClassDescriptor2 getSimpleType(ClassicType classicType) {
        Intrinsics.checkNotNullParameter(classicType, "<this>");
        UnwrappedTypeLike unwrapped = classicType.getKey();
        // Only a key that is a ClassDescriptor2 counts as simple; any other key throws with the
        // type's text.
        ClassDescriptor2 simpleType = unwrapped instanceof ClassDescriptor2 ? (ClassDescriptor2) unwrapped : null;
        if (simpleType != null) {
            return simpleType;
        }
        throw new IllegalStateException(("This is should be simple type: " + classicType).toString());
    }

    public static ClassicType substituteArguments(ClassicType type, List list, Annotations annotations, int i) {
        // Bit 2 discards the annotations passed in and uses the type's own, so i = 2 always keeps
        // the current annotations.
        if ((i & 2) != 0) {
            annotations = type.getData();
        }
        Intrinsics.checkNotNullParameter(type, "<this>");
        // Both comparisons are by reference; an equal but distinct list or annotations object
        // still leads to a rebuild.
        if ((list.isEmpty() || list == type.getTypeArguments()) && annotations == type.getData()) {
            return type;
        }
        // An empty ListAnnotations is replaced by TypeBridge.EMPTY_MARKER before the attributes
        // are built.
        AttributeSet2 attributes = TypeAttributesFactory.create(type.getDescriptor(), (!(annotations instanceof ListAnnotations) || !((ListAnnotations) annotations).isEmpty()) ? annotations : TypeBridge.EMPTY_MARKER);
        UnwrappedTypeLike unwrapped = type.getKey();
        if (unwrapped instanceof FlexibleTypeBase) {
            FlexibleTypeBase flexible = (FlexibleTypeBase) unwrapped;
            // A flexible type gets the same arguments and attributes in its lower and upper
            // bounds.
            return KotlinTypeFactory.flexibleType(replaceArguments(flexible.lowerBound, list, attributes), replaceArguments(flexible.upperBound, list, attributes));
        } else if (unwrapped instanceof ClassDescriptor2) {
            return replaceArguments((ClassDescriptor2) unwrapped, list, attributes);
        } else {
            // A key that is neither flexible nor simple ends here with code 9.
            throw new CodedException(9);
        }
    }

    public static final ClassDescriptor2 replaceArguments(ClassDescriptor2 descriptor, List newArguments, AttributeSet2 newAttributes) {
        Intrinsics.checkNotNullParameter(descriptor, "<this>");
        Intrinsics.checkNotNullParameter(newArguments, "newArguments");
        Intrinsics.checkNotNullParameter(newAttributes, "newAttributes");
        // With no new arguments and the same attributes instance, the descriptor is returned as
        // is.
        if (newArguments.isEmpty() && newAttributes == descriptor.getDescriptor()) {
            return descriptor;
        }
        // With no new arguments, only the attributes change, through substituteType.
        if (newArguments.isEmpty()) {
            return descriptor.substituteType(newAttributes);
        }
        if (descriptor instanceof ClassDescriptor) {
            ClassDescriptor classDescriptor = (ClassDescriptor) descriptor;
            // A ClassDescriptor keeps its constructor, scope, projection info, nullability flag
            // and a copy of its name array, and only newArguments is taken from the call.
            return new ClassDescriptor(classDescriptor.typeConstructor, classDescriptor.memberScope, classDescriptor.projectionInfo, newArguments, classDescriptor.isNullableFlag, (String[]) Arrays.copyOf(classDescriptor.nameArray, classDescriptor.nameArray.length));
        }
        // Any other descriptor is rebuilt from the new attributes and arguments, keeping its
        // supertype info and nullability.
        return KotlinTypeFactory.simpleType(newAttributes, descriptor.getSupertypeInfo(), newArguments, descriptor.isNullable());
    }

    public static ClassDescriptor2 replaceArgumentsWithDefaults(ClassDescriptor2 descriptor, List newArguments, AttributeSet2 newAttributes, int i) {
        // Bit 1 keeps the current type arguments and bit 2 the current attributes, so i = 3
        // returns the descriptor unchanged.
        if ((i & 1) != 0) {
            newArguments = descriptor.getTypeArguments();
        }
        if ((i & 2) != 0) {
            newAttributes = descriptor.getDescriptor();
        }
        return replaceArguments(descriptor, newArguments, newAttributes);
    }

    /**
     * onStart, onStop and onAttach do nothing here.
     */
    public void onStart() {
    }

    public void onStop() {
    }

    public void onAttach(Context context, com.bumptech.glide.Glide glide, RegistryBundle registry) {
    }
}
