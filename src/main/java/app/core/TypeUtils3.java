/*
 * Type helpers that make types definitely not-null, plus a result check and abbreviation wrapping.
 * approximate first asks ValueDispatcher for a not-null form. Failing that, it tries
 * approximateIntersection, which rebuilds an intersection type after approximating each nullable
 * member. Otherwise it returns the type with setEnabled(false). approximate and
 * approximateIntersection call each other, so nested intersections recurse through both, and
 * throwIfFailure rethrows the exception stored in a FailureResult without wrapping it.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

public abstract class TypeUtils3 {
    public static final Dispatcher2 cache = new Dispatcher2(26);

    public static final TypeWithArguments approximateIntersection(KotlinTypeBase abstractType) {
        IntersectionType creatorContext;
        IntersectionType intersectionTypeConstructor;
        TypeConstructor constructor = abstractType.getConstructor();
        if (constructor instanceof IntersectionType) {
            intersectionTypeConstructor = (IntersectionType) constructor;
        } else {
            intersectionTypeConstructor = null;
        }
        if (intersectionTypeConstructor != null) {
            Iterable types = intersectionTypeConstructor.types;
            ArrayList arrayList = new ArrayList(ListUtils2.sizeHint(types));
            Iterator it = types.iterator();
            boolean z = false;
            // Each nullable member is replaced by its approximation and z records that at least
            // one changed; members that are not nullable are kept as they are.
            while (it.hasNext()) {
                TypeDescriptor element = (TypeDescriptor) it.next();
                if (Nullability.isNullable(element)) {
                    element = approximate(element.getKey(), false);
                    z = true;
                }
                arrayList.add(element);
            }
            // If no member was nullable, no new type is built and null is returned, so approximate
            // falls through to setEnabled(false).
            if (z) {
                TypeDescriptor kotlinType = intersectionTypeConstructor.owner;
                // The owner type is carried over too, approximated only when it is itself
                // nullable.
                if (kotlinType != null) {
                    if (Nullability.isNullable(kotlinType)) {
                        kotlinType = approximate(kotlinType.getKey(), false);
                    }
                } else {
                    kotlinType = null;
                }
                arrayList.isEmpty();
                // The LinkedHashSet keeps member order, and members that approximate to equal
                // types collapse into one entry.
                LinkedHashSet set = new LinkedHashSet(arrayList);
                set.hashCode();
                IntersectionType intersectionTypeConstructor2 = new IntersectionType(set);
                intersectionTypeConstructor2.owner = kotlinType;
                creatorContext = intersectionTypeConstructor2;
            } else {
                creatorContext = null;
            }
            if (creatorContext != null) {
                // Returns the member scope of the rebuilt intersection, not the intersection
                // itself.
                return creatorContext.getMemberScope();
            }
            return null;
        }
        return null;
    }

    public static void throwIfFailure(Object result) {
        try {
            if (result instanceof FailureResult) {
                // The stored exception is thrown inside the try, then caught and passed to
                // sneakyThrow, so even a checked exception leaves the method unwrapped; any other
                // result returns normally.
                throw ((FailureResult) result).exception;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final KotlinTypeBase approximate(KotlinTypeBase type, boolean z) {
        Preconditions2.checkNotNullParameter(type, "<this>");
        // Order matters: the not-null form is preferred over rebuilding an intersection, and both
        // are preferred over the setEnabled(false) fallback.
        NotNullType intersectionType = ValueDispatcher.makeDefinitelyNotNull(type, z);
        if (intersectionType != null) {
            return intersectionType;
        }
        TypeWithArguments typeConstructor = approximateIntersection(type);
        if (typeConstructor != null) {
            return typeConstructor;
        }
        return type.setEnabled(false);
    }

    public static final TypeWithArguments withAbbreviation(TypeWithArguments kotlinTypeBase, TypeWithArguments kotlinTypeBase2) {
        Preconditions2.checkNotNullParameter(kotlinTypeBase, "<this>");
        Preconditions2.checkNotNullParameter(kotlinTypeBase2, "abbreviatedType");
        // When TypeCheckKt.isSimpleType accepts the type, it is returned unchanged and the
        // abbreviation is dropped; otherwise both are wrapped together.
        if (TypeCheckKt.isSimpleType(kotlinTypeBase)) {
            return kotlinTypeBase;
        }
        return new AbbreviationWrapper(kotlinTypeBase, kotlinTypeBase2);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, passes through as
        // is; the RuntimeException return type is never reached but lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
