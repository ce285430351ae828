package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * The Kotlin-reflection roles of Job2, moved here unchanged: the JVM type descriptor factory
 * (parseType, ofInternalName, toDescriptor), the deserialization error reporter (validate,
 * validateScope, throwArgumentException) and the overridden-parameter neighbours of a graph walk
 * (getNeighbors). Nothing in the tree calls them outside the Kotlin-reflection copy, which is far
 * from whole (see the README's left-out list), so this class stays out of the build.
 */
public final class Job2LibraryRoles implements Validator, Parser {

    /**
     * Always throws. i == 1 names "unresolvedSuperClasses" and any other value "descriptor". i ==
     * 2 names reportCannotInferVisibility and any other value reportIncompleteHierarchy. For
     * example, 0 yields 'descriptor' of reportIncompleteHierarchy.
     */
    public static void throwArgumentException(int i) {
        Object[] objArr = new Object[3];
        if (i != 1) {
            objArr[0] = "descriptor";
        } else {
            objArr[0] = "unresolvedSuperClasses";
        }
        objArr[1] =
                "kotlin/reflect/jvm/internal/impl/serialization/deserialization/ErrorReporter$1";
        if (i != 2) {
            objArr[2] = "reportIncompleteHierarchy";
        } else {
            objArr[2] = "reportCannotInferVisibility";
        }
        String format = String.format("Argument for @NotNull parameter '%s' of %s.%s must not " +
                "be null", objArr);
        throw new IllegalArgumentException(format);
    }

    /**
     * Parses a JVM type descriptor, and an empty string throws from charAt(0). A primitive is
     * matched by the first character of its descriptor, and 'V' gives a PrimitiveJvmType with no
     * primitive. '[' recurses, so "[[I" becomes an array of an array of int.
     */
    public static JvmType parseType(String representation) {
        PrimitiveKind primitiveType;
        Preconditions2.checkParameterIsNotNull(representation, "representation");
        char c = representation.charAt(0);
        PrimitiveKind[] values = PrimitiveKind.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                primitiveType = null;
                break;
            }
            PrimitiveKind it = values[i];
            if (it.getDesc().charAt(0) == c) {
                primitiveType = it;
                break;
            } else {
                i++;
            }
        }
        if (primitiveType != null) {
            return new PrimitiveJvmType(primitiveType);
        }
        if (c == 'V') {
            return new PrimitiveJvmType(null);
        }
        if (c == '[') {
            String substring = representation.substring(1);
            Preconditions2.checkExpressionValueIsNotNull(substring, "substring(...)");
            return new ArrayJvmType(parseType(substring));
        }
        if (c == 'L') {
            StringUtils2.requireEndsWith(representation, ';');
        }
        // The first and last characters are stripped, so "Ljava/lang/String;" yields
        // "java/lang/String".
        String substring2 = representation.substring(1, representation.length() - 1);
        Preconditions2.checkExpressionValueIsNotNull(substring2, "substring(...)");
        return new ObjectJvmType(substring2);
    }

    public static ObjectJvmType ofInternalName(String internalName) {
        Preconditions2.checkParameterIsNotNull(internalName, "internalName");
        return new ObjectJvmType(internalName);
    }

    /**
     * Reverse of parseType. A primitive type with no primitive writes "V", and an object type
     * writes "L" + internal name + ";". Any other JvmType subtype throws CodedException(9).
     */
    public static String toDescriptor(JvmType jvmType) {
        Preconditions2.checkParameterIsNotNull(jvmType, "type");
        if (jvmType instanceof ArrayJvmType) {
            return "[" + toDescriptor(((ArrayJvmType) jvmType).elementType);
        }
        if (jvmType instanceof PrimitiveJvmType) {
            String desc;
            PrimitiveKind primitiveType = ((PrimitiveJvmType) jvmType).primitiveType;
            if (primitiveType != null && (desc = primitiveType.getDesc()) != null) {
                return desc;
            }
            return "V";
        } else if (jvmType instanceof ObjectJvmType) {
            return SessionFactory.appendTo(new StringBuilder("L"),
                    ((ObjectJvmType) jvmType).internalName, ';');
        } else {
            throw new CodedException(9);
        }
    }

    @Override
    public final void validate(ClassDescriptor insetsAnimationController,
                               ArrayList arrayList) {
        if (insetsAnimationController == null) {
            // throwArgumentException always throws, so the following throw is never reached.
            throwArgumentException(0);
            throw null;
        }
    }

    @Override
    public final void validateScope(CopyableDescriptor copyableDescriptor) {
        if (copyableDescriptor == null) {
            throwArgumentException(2);
            throw null;
        }
    }

    @Override
    public final Iterable getNeighbors(Object obj) {
        ValueParameterDescriptorImpl it = (ValueParameterDescriptorImpl) obj;
        int defaultValue = DescriptorUtils.DEFAULT_VALUE;
        // The result holds the original of each overridden parameter, one entry per overridden
        // descriptor.
        Collection overriddenDescriptors2 = it.getOverriddenDescriptors2();
        ArrayList destination = new ArrayList(ListUtils2.collectionSize(overriddenDescriptors2));
        Iterator iterator2 = overriddenDescriptors2.iterator();
        while (iterator2.hasNext()) {
            destination.add(((ValueParameterDescriptorImpl) iterator2.next()).getOriginal());
        }
        return destination;
    }
}
