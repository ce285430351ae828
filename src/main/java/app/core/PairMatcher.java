/*
 * Two-argument predicate that casts both arguments to ContainingDeclaration and is true only when
 * the first equals expectedA and the second equals expectedB.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class PairMatcher implements Function2 {
    public final Descriptor2 expectedA;
    public final Descriptor2 expectedB;

    public PairMatcher(Descriptor2 expectedA, Descriptor2 expectedB) {
        this.expectedA = expectedA;
        this.expectedB = expectedB;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // An argument of another type throws ClassCastException here; a null argument passes the
        // cast and is compared null-safely by areEqual.
        ContainingDeclaration first = (ContainingDeclaration) a;
        ContainingDeclaration second = (ContainingDeclaration) b;
        // Throws if either stored descriptor is null, before any comparison is made.
        Intrinsics.checkNotNullParameter(expectedA, "$a");
        Intrinsics.checkNotNullParameter(expectedB, "$b");
        return Intrinsics.areEqual(first, expectedA) && Intrinsics.areEqual(second, expectedB);
    }
}
