/*
 * Wraps another member scope and returns its descriptors after applying a type substitution. Name
 * sets pass straight through from the worker scope. Classifiers, functions and variables are
 * substituted one by one. Each original maps to a single substituted copy in a cache that is
 * created on first use, so repeated lookups return the same instance. The full descriptor list is
 * computed lazily once and then reused.
 */
package app.core;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public final class SubstitutingMemberScope implements Annotations3 {
    public HashMap<NamedElement, NamedElement> substitutedCache;
    public final SynchronizedLazy allDescriptors$delegate;
    public final Annotations3 workerScope;
    public final TypeSubstitutor substitutor;

    public SubstitutingMemberScope(Annotations3 workerScope, TypeSubstitutor givenSubstitutor) {
        Preconditions2.checkNotNullParameter(workerScope, "workerScope");
        Preconditions2.checkNotNullParameter(givenSubstitutor, "givenSubstitutor");
        this.workerScope = workerScope;
        
        LockUtils.createClosureLazy(new LazyInitializer2(28, givenSubstitutor));
        
        TypeSubstitution spec = givenSubstitutor.getSubstitution();
        Preconditions2.checkNotNullExpressionValue(spec, "getSubstitution(...)");
        // The substitution taken from the given substitutor is normalized first, and this scope
        // uses only the new substitutor built from it.
        this.substitutor = new TypeSubstitutor(SubstitutionNormalizer.normalize(spec));
        
        this.allDescriptors$delegate = LockUtils.createClosureLazy(new LazyInitializer2(29, this));
    }

    public final Collection substituteDescriptors(Collection collection) {
        // An empty substitution changes nothing, so the caller gets back the very collection it
        // passed in.
        if (this.substitutor.substitution.isEmpty()) {
            return collection;
        }
        if (collection.isEmpty()) {
            return collection;
        }
        int size = collection.size();
        // Capacity large enough to hold every element without rehashing.
        AbstractCollection linkedHashSet = new LinkedHashSet<>(size >= 3 ? size / 3 + size + 1 : 3);
        
        for (NamedElement element : (Collection<NamedElement>) collection) {
            linkedHashSet.add(substituteDescriptor(element));
        }
        
        return linkedHashSet;
    }

    @Override // app.core.Annotations3
    public final TypeKey2 getContributedClassifier(Name name, LookupLocation location) {
        Preconditions2.checkNotNullParameter(name, "name");
        Preconditions2.checkNotNullParameter(location, "location");
        
        TypeKey2 result = this.workerScope.getContributedClassifier(name, location);
        if (result != null) {
            return (TypeKey2) substituteDescriptor(result);
        }
        return null;
    }

    @Override // app.core.Annotations3
    public final Set getFunctionNames() {
        return this.workerScope.getFunctionNames();
    }

    @Override // app.core.Annotations3
    public final Set getVariableNames() {
        return this.workerScope.getVariableNames();
    }

    @Override // app.core.Annotations3
    public final Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Transform2 nameFilter) {
        Preconditions2.checkNotNullParameter(kindFilter, "kindFilter");
        // Both filters are left unused here, so every call returns the same lazily built
        // collection.
        return (Collection) this.allDescriptors$delegate.getValue();
    }

    @Override // app.core.Annotations3
    public final Collection getContributedFunctions(Name name, LookupLocation location) {
        Preconditions2.checkNotNullParameter(name, "name");
        return substituteDescriptors(this.workerScope.getContributedFunctions(name, location));
    }

    @Override // app.core.Annotations3
    public final Set getClassifierNames() {
        return this.workerScope.getClassifierNames();
    }

    @Override // app.core.Annotations3
    public final Collection getContributedVariables(Name name, LookupLocation location) {
        Preconditions2.checkNotNullParameter(name, "name");
        return substituteDescriptors(this.workerScope.getContributedVariables(name, location));
    }

    /**
     * Substitutes one descriptor, memoizing the result per original. A new substitution happens
     * only on a cache miss.
     */
    public final NamedElement substituteDescriptor(NamedElement original) {
        TypeSubstitutor substitutor = this.substitutor;
        if (substitutor.substitution.isEmpty()) {
            return original;
        }
        // The cache is created only on the first lookup that needs a substitution.
        if (this.substitutedCache == null) {
            this.substitutedCache = new HashMap<>();
        }
        
        HashMap map = this.substitutedCache;
        Preconditions2.checkNotNull(map);
        
        Object descriptor = map.get(original);
        if (descriptor == null) {
            // Only SubstitutableDescriptor values can be substituted; any other kind stops the
            // lookup with an IllegalStateException.
            if (!(original instanceof SubstitutableDescriptor)) {
                throw new IllegalStateException(("Unknown descriptor in scope: " + original).toString());
            }
            descriptor = ((SubstitutableDescriptor) original).substitute(substitutor);
            // A null from substitute means the substitution could not be applied, which is
            // reported as an AssertionError.
            if (descriptor == null) {
                String message = "We expect that no conflict should happen while substitution is guaranteed to generate invariant projection, but "
                        + original + " substitution fails";
                throw new AssertionError(message);
            }
            map.put(original, descriptor);
        }
        return (NamedElement) descriptor;
    }
}
