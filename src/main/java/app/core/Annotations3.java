package app.core;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * A member scope: the functions, variables and classifiers declared under each name. A scope
 * answers nothing for what it does not declare.
 */
public interface Annotations3 {

    default TypeKey2 getContributedClassifier(Name name, LookupLocation location) {
        return null;
    }

    default Collection getContributedFunctions(Name name, LookupLocation location) {
        return Collections.emptyList();
    }

    default Collection getContributedVariables(Name name, LookupLocation location) {
        return Collections.emptyList();
    }

    default Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Transform2 nameFilter) {
        return Collections.emptyList();
    }

    default Set getFunctionNames() {
        return Collections.emptySet();
    }

    default Set getVariableNames() {
        return Collections.emptySet();
    }

    default Set getClassifierNames() {
        return Collections.emptySet();
    }
}
