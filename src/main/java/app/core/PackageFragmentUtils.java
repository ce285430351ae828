/*
 * Holds static helpers that take a CollectionVisitor as a receiver and a qualified name. Each
 * helper checks both arguments with Kotlin's Intrinsics, which throws on null before the visitor
 * is used. The helpers then either append the visitor's fragments for that name to a list or ask
 * the visitor whether it accepts the name. getFragments builds on the appending form and returns a
 * new list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import app.core.FqName;

import java.util.ArrayList;

public abstract class PackageFragmentUtils {
    public static final void collectFragments(CollectionVisitor collectionVisitor, FqName fqName, ArrayList fragments) {
        Intrinsics.checkNotNullParameter(collectionVisitor, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        collectionVisitor.addTo(fqName, fragments);
    }

    public static final boolean hasFragment(CollectionVisitor collectionVisitor, FqName fqName) {
        Intrinsics.checkNotNullParameter(collectionVisitor, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        return collectionVisitor.accepts(fqName);
    }

    public static final ArrayList getFragments(CollectionVisitor collectionVisitor, FqName fqName) {
        Intrinsics.checkNotNullParameter(collectionVisitor, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // A new list is made on each call, so callers can change the result without affecting
        // later calls.
        ArrayList arrayList = new ArrayList<>();
        collectFragments(collectionVisitor, fqName, arrayList);
        return arrayList;
    }
}
