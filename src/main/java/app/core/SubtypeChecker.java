/*
 * Compares two types using the default TypeRefiner. Both methods reject null arguments, unwrap
 * each type and hand the work to Decoder with fresh options built from the refiner. Equality
 * builds those options with false as the first argument, and subtyping builds them with true.
 */
package app.core;

public final class SubtypeChecker implements TypeChecker {

    public final TypeRefiner refiner;
    public final TypeComparator comparator;

    public SubtypeChecker() {
        TypeRefiner defaultRefiner = TypeRefiner.DEFAULT;
        this.refiner = defaultRefiner;
        this.comparator = new TypeComparator(TypeComparator.DEFAULT);
    }

    public final boolean equalTypes(TypeSafeBarrierDescription a, TypeSafeBarrierDescription b) {
        Preconditions2.checkNotNullParameter(a, "a");
        Preconditions2.checkNotNullParameter(b, "b");
        return Decoder.equalTypes(BundleUtils.newOptions(false, this.refiner, 6), a.unwrap(), b.unwrap());
    }

    public final boolean isSubtypeOf(TypeSafeBarrierDescription subtype, TypeSafeBarrierDescription supertype) {
        Preconditions2.checkNotNullParameter(subtype, "subtype");
        Preconditions2.checkNotNullParameter(supertype, "supertype");
        TypeCheckerState state = BundleUtils.newOptions(true, this.refiner, 6);
        KotlinTypeBase unwrappedSubtype = subtype.unwrap();
        KotlinTypeBase unwrappedSupertype = supertype.unwrap();
        return Decoder.isSubtypeOf(Decoder.INSTANCE, state, unwrappedSubtype, unwrappedSupertype);
    }

}
