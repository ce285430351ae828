/*
 * Visits class descriptors and collects, into the shared collected set, the results of applying
 * filter to each static scope that is a BaseMemberDescriptor. The module itself is never
 * collected, and acquire yields the Unit singleton.
 */
package app.core;

import java.util.Collection;
import java.util.Set;

public final class StaticScopeFilter extends ObjectPool {
    public final Set collected;
    public final Transform2 filter;
    public final ScopeOwner module;

    public StaticScopeFilter(ScopeOwner module, Set collected, Transform2 filter) {
        this.module = module;
        this.collected = collected;
        this.filter = filter;
    }

    /**
     * Returns false once a class's static scope has been collected. It returns true for the module
     * and for classes whose static scope is of another type. The filter must return a Collection
     * or the cast throws.
     */
    @Override
    public final boolean accepts(Object current) {
        ClassDescriptor classDescriptor = (ClassDescriptor) current;
        Preconditions2.checkNotNullParameter(classDescriptor, "current");
        if (classDescriptor != this.module) {
            Annotations3 staticScope = classDescriptor.getStaticScope();
            Preconditions2.checkNotNullExpressionValue(staticScope, "getStaticScope(...)");
            if (staticScope instanceof BaseMemberDescriptor) {
                Collection collection = (Collection) this.filter.apply(staticScope);
                this.collected.addAll(collection);
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object acquire() {
        return UnitSingleton.INSTANCE;
    }
}
