/*
 * Static helpers for type checking. One builds and throws an IllegalArgumentException that names
 * which @NotNull parameter of which TypeCheckerProcedureCallbacksImpl method was null, chosen by
 * argument index. The other two look up an annotation by FqName in an Annotations collection.
 */
package app.core;

import app.core.Annotations;
import app.core.ModuleValue;
import app.core.FqName;

import java.util.Iterator;

public abstract class TypeCheckerUtils {
    public static void throwBadArgument(int argIndex) {
        String className = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl";
        Object[] args = new Object[3];
        // The first switch picks the parameter name and the second picks the method. For example,
        // index 5 gives "subtype" in assertSubtype, and index 8 gives "type" in capture. Indexes
        // that are not listed, such as 0 or 1, give an empty name and assertEqualTypes.
        switch (argIndex) {
            case 3:
            case 4: args[0] = ""; break;
            case 5:
            case 10: args[0] = "subtype"; break;
            case 2:
            case 7: args[0] = "typeCheckingProcedure"; break;
            case 11:
            case 6: args[0] = "supertype"; break;
            case 8: args[0] = "type"; break;
            case 9: args[0] = "typeProjection"; break;
            default: args[0] = ""; break;
        }
        args[1] = className;
        switch (argIndex) {
            case 3:
            case 4: args[2] = "assertEqualTypeConstructors"; break;
            case 6:
            case 5:
            case 7: args[2] = "assertSubtype"; break;
            case 9:
            case 8: args[2] = "capture"; break;
            case 11:
            case 10: args[2] = "noCorrespondingSupertype"; break;
            default: args[2] = "assertEqualTypes"; break;
        }
        String msg = String.format("Argument for @NotNull parameter '%s' of %s.%s must not be null", args);
        throw new IllegalArgumentException(msg);
    }

    public static ModuleValue findByFqName(Annotations annotations, FqName fqName) {
        // Only fqName is checked here; annotations is not checked.
        Preconditions2.checkNotNullParameter(fqName, "fqName");
        Iterator iterator = annotations.iterator();
        ModuleValue result;
        // This is a linear scan that returns the first annotation whose getFqName equals fqName.
        // It returns null when nothing matches or the collection is empty.
        do {
            if (!iterator.hasNext()) {
                result = null;
                break;
            }
            ModuleValue candidate = (ModuleValue)iterator.next();
            if (Preconditions2.areEqual(candidate.getFqName(), fqName)) {
                result = candidate;
                break;
            }
        } while (true);
        return result;
    }

    public static boolean containsFqName(Annotations annotations, FqName fqName) {
        Preconditions2.checkNotNullParameter(fqName, "fqName");
        // This relies on the collection's own findAnnotation rather than on the scan above.
        return annotations.findAnnotation(fqName) != null;
    }
}
