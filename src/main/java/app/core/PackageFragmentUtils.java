package app.core;

import app.core.dd1;
import app.core.FqName;

import java.util.ArrayList;

public abstract class PackageFragmentUtils {
    /**
     * Appends the matches for fqName to the caller's list. Both arguments are checked before the
     * visitor runs.
     */
    public static final void collectFragments(CollectionVisitor collectionVisitor, FqName fqName, ArrayList fragments) {
        dd1.OooO0oO(collectionVisitor, "<this>");
        dd1.OooO0oO(fqName, "fqName");
        collectionVisitor.addTo(fqName, fragments);
    }

    public static final boolean hasFragment(CollectionVisitor collectionVisitor, FqName fqName) {
        dd1.OooO0oO(collectionVisitor, "<this>");
        dd1.OooO0oO(fqName, "fqName");
        return collectionVisitor.accepts(fqName);
    }

    /**
     * Returns a new list on every call, so callers may change it freely.
     */
    public static final ArrayList getFragments(CollectionVisitor collectionVisitor, FqName fqName) {
        dd1.OooO0oO(collectionVisitor, "<this>");
        dd1.OooO0oO(fqName, "fqName");
        ArrayList arrayList = new ArrayList<>();
        collectFragments(collectionVisitor, fqName, arrayList);
        return arrayList;
    }
}
