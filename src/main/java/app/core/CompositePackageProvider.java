/*
 * Presents a list of package-fragment providers as a single provider. accepts requires every
 * provider to have a fragment for the name, and addTo lets each provider append in list order.
 * findAll merges all results into a HashSet, so duplicates across providers collapse and order is
 * lost. toString returns the debug name.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

public final class CompositePackageProvider implements CollectionVisitor {
    public final List providers;
    public final String debugName;

    /**
     * debugName must be non-null; the providers list is stored as given.
     */
    public CompositePackageProvider(List providers, String debugName) {
        Intrinsics.checkNotNullParameter(debugName, "debugName");
        this.providers = providers;
        this.debugName = debugName;
        providers.size();
        IndexHelper.indexed((Iterable) providers).size();
    }

    @Override
    public boolean accepts(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        Iterable iterable = this.providers;
        // An empty list accepts every name; otherwise the first provider without a fragment makes
        // the answer false.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Object element : iterable) {
                CollectionVisitor it = (CollectionVisitor) element;
                if (!(PackageFragmentUtils.hasFragment(it, fqName))) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    @Override
    public void addTo(FqName fqName, ArrayList packageFragments) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Every provider appends to the same list, so fragments stay in provider order and may
        // repeat.
        for (Object element : this.providers) {
            CollectionVisitor it = (CollectionVisitor) element;
            PackageFragmentUtils.collectFragments(it, fqName, packageFragments);
        }
    }

    @Override
    public Collection findAll(FqName fqName, Transform2 nameFilter) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        AbstractCollection result = new HashSet();
        for (Object element : this.providers) {
            CollectionVisitor it = (CollectionVisitor) element;
            result.addAll(it.findAll(fqName, nameFilter));
        }
        return result;
    }

    @Override
    public String toString() {
        return this.debugName;
    }
}
