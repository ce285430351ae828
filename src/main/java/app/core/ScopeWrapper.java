package app.core;

import java.util.Collection;
import java.util.Set;

/**
 * A member scope that answers through another one, its worker scope (Kotlin reflection's scope
 * adapter). unwrap gives the innermost scope that is not itself a wrapper.
 */
public abstract class ScopeWrapper implements Annotations3 {

    public abstract Annotations3 getWorkerScope();

    public final Annotations3 unwrap() {
        Annotations3 workerScope = getWorkerScope();
        return (workerScope instanceof ScopeWrapper) ? ((ScopeWrapper) workerScope).unwrap() : workerScope;
    }

    @Override
    public TypeKey2 getContributedClassifier(Name name, LookupLocation location) {
        return getWorkerScope().getContributedClassifier(name, location);
    }

    @Override
    public Collection getContributedFunctions(Name name, LookupLocation location) {
        return getWorkerScope().getContributedFunctions(name, location);
    }

    @Override
    public Collection getContributedVariables(Name name, LookupLocation location) {
        return getWorkerScope().getContributedVariables(name, location);
    }

    @Override
    public Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Transform2 nameFilter) {
        return getWorkerScope().getContributedDescriptors(kindFilter, nameFilter);
    }

    @Override
    public Set getFunctionNames() {
        return getWorkerScope().getFunctionNames();
    }

    @Override
    public Set getVariableNames() {
        return getWorkerScope().getVariableNames();
    }

    @Override
    public Set getClassifierNames() {
        return getWorkerScope().getClassifierNames();
    }
}
