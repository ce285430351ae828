/*
 * Wraps another Annotations view and exposes only entries whose FqName passes the predicate.
 * Lookups by name check the predicate first and answer null or false without consulting the
 * delegate when it rejects the name. isEmpty and iterator walk the delegate and skip entries whose
 * getFqName is null or rejected.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class FilteredPackageProvider implements Annotations {

    public final Annotations $$delegate_0;

    public final Function1 predicate;

    public FilteredPackageProvider(Annotations annotations, Function1 predicate) {
        this.$$delegate_0 = annotations;
        this.predicate = predicate;
    }

    @Override
    public final ModuleValue findAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        if (((Boolean) this.predicate.invoke(fqName)).booleanValue()) {
            return this.$$delegate_0.findAnnotation(fqName);
        }
        return null;
    }

    @Override
    public final boolean hasAnnotation(FqName fqName) {
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        if (((Boolean) this.predicate.invoke(fqName)).booleanValue()) {
            return this.$$delegate_0.hasAnnotation(fqName);
        }
        return false;
    }

    @Override
    public final boolean isEmpty() {
        Iterable iterable = this.$$delegate_0;
        // A delegate that is an empty Collection is answered without iterating or calling the
        // predicate.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            FqName fqNameInvoke = ((ModuleValue) it.next()).getFqName();
            // Entries with no FqName never count, so a delegate holding only such entries reports
            // empty.
            if (fqNameInvoke != null && ((Boolean) this.predicate.invoke(fqNameInvoke)).booleanValue()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        // Copies the matching entries into a new list on each call, so the returned iterator walks
        // that snapshot rather than the delegate.
        ArrayList arrayList = new ArrayList();
        for (Object obj : this.$$delegate_0) {
            FqName fqNameInvoke = ((ModuleValue) obj).getFqName();
            if (fqNameInvoke != null && ((Boolean) this.predicate.invoke(fqNameInvoke)).booleanValue()) {
                arrayList.add(obj);
            }
        }
        return arrayList.iterator();
    }
}
