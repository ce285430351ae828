/*
 * A stateless member scope that holds nothing: every name set is EmptySet, function lookups return
 * EmptyList, and classifier or variable lookups return null. Callers share the one INSTANCE.
 */
package app.core;

import java.util.Collection;
import java.util.Set;

public final class EmptyMemberScope implements MemberScope {
    public static final EmptyMemberScope INSTANCE = new EmptyMemberScope();

    @Override // app.core.MemberScope
    public final Set getPropertyNames() {
        return EmptySet.INSTANCE;
    }

    @Override // app.core.MemberScope
    public final ClassifierDescriptor getContributedClassifier(Name identifierName) {
        // A null name still fails this check, so callers get the same precondition error as with a
        // populated scope, even though the result is always null.
        Preconditions2.checkParameterNotNull(identifierName, "name");
        return null;
    }

    @Override // app.core.MemberScope
    public final Set getFunctionNames() {
        return EmptySet.INSTANCE;
    }

    @Override // app.core.MemberScope
    public final Collection getContributedFunctions(Name identifierName) {
        Preconditions2.checkParameterNotNull(identifierName, "name");
        return EmptyList.INSTANCE;
    }

    @Override // app.core.MemberScope
    public final VariableDescriptor getContributedVariable(Name identifierName) {
        Preconditions2.checkParameterNotNull(identifierName, "name");
        return null;
    }

    @Override // app.core.MemberScope
    public final Set getClassifierNames() {
        return EmptySet.INSTANCE;
    }
}
