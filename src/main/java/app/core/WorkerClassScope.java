/*
 * Wraps another member scope and exposes only its classifiers. The three name sets pass through
 * unchanged. Classifier lookup keeps only `ClassDescriptor` or `ProfileCallbacks` results.
 * Contributed descriptors are queried with a classifier-only kind filter and then reduced to
 * `ItemsSource` elements. `toString` names the wrapped scope.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public final class WorkerClassScope extends MemberScopeBase {
    public final Annotations3 workerScope;

    public WorkerClassScope(Annotations3 workerScope) {
        Preconditions2.requireNonNullParam(workerScope, "workerScope");
        this.workerScope = workerScope;
    }

    @Override
    public final TypeKey2 findClassifier(Name name, LookupLocation location) {
        Preconditions2.requireNonNullParam(name, "name");
        Preconditions2.requireNonNullParam(location, "location");
        TypeKey2 classifier = workerScope.findClassifier(name, location);
        // Only ClassDescriptor or ProfileCallbacks results are returned. Any other
        // classifier kind is reported as not found.
        if (classifier != null) {
            ClassDescriptor descriptor = null;
            if (classifier instanceof ClassDescriptor) {
                descriptor = (ClassDescriptor) classifier;
            }
            if (descriptor != null) {
                return descriptor;
            }
            if (classifier instanceof ProfileCallbacks) {
                return (ProfileCallbacks) classifier;
            }
            return null;
        }
        return null;
    }

    @Override
    public final Set functionNames() {
        // Function names come straight from the wrapped scope, even though
        // `contributedDescriptors` only ever yields classifier-kind results.
        return workerScope.functionNames();
    }

    @Override
    public final Set variableNames() {
        return workerScope.variableNames();
    }

    @Override
    public final Collection contributedDescriptors(DescriptorKindFilter kindFilter, Transform2 incl) {
        Collection result;
        Preconditions2.requireNonNullParam(kindFilter, "kindFilter");
        // Restrict the requested kinds to classifier kinds
        int i = DescriptorKindFilter.CLASSIFIER_KINDS & kindFilter.kindMask;
        DescriptorKindFilter classifiersKindFilter;
        // When the request contains no classifier kind bit, the wrapped scope is never queried and
        // `Annotations2.INSTANCE` is returned.
        if (i == 0) {
            classifiersKindFilter = null;
        } else {
            // The caller's excludes carry over unchanged into the narrowed filter.
            classifiersKindFilter = new DescriptorKindFilter(i, kindFilter.excludes);
        }
        if (classifiersKindFilter == null) {
            result = Annotations2.INSTANCE;
        } else {
            Iterable declarations = (Iterable) workerScope.contributedDescriptors(classifiersKindFilter, incl);
            ArrayList destination = new ArrayList();
            // Keeps only `ItemsSource` elements, in the wrapped scope's order, in a new list built
            // on each call.
            for (Object element : declarations) {
                if (element instanceof ItemsSource) {
                    destination.add(element);
                }
            }
            result = destination;
        }
        return result;
    }

    @Override
    public final Set classifierNames() {
        return workerScope.classifierNames();
    }

    public final String toString() {
        return "Classes from " + workerScope;
    }
}
