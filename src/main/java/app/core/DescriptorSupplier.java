/*
 * Supplies one of two values for a package scope, chosen by $id. With 0 it returns every
 * descriptor the owner contributes under the ALL kind filter and the ALL_NAMES filter. With any
 * other id it returns the supertypes of the owner's container class, read from that class's
 * default type.
 */
package app.core;

import java.util.Collection;

public final class DescriptorSupplier implements ValueProvider3 {

    public final int $id;
    public final LazyPackageScope owner;

    public DescriptorSupplier(LazyPackageScope lazyPackageScope, int i) {
        this.$id = i;
        this.owner = lazyPackageScope;
    }

    @Override // app.core.ValueProvider3
    public final Object getValue5() {
        switch ($id) {
            case 0:
                LazyPackageScope this$0 = this.owner;
                Preconditions2.checkNotNullParameter(this$0, "this$0");
                KindFilter all = KindFilter.ALL;
                return this$0.getContributedDescriptors(all, TypeConstants.ALL_NAMES);
            // Every id other than 0 falls here.
            default:
                LazyPackageScope this$02 = this.owner;
                Preconditions2.checkNotNullParameter(this$02, "this$0");
                DeclaredClass cls = this$02.container;
                Preconditions2.checkNotNullParameter(cls, "classDescriptor");
                MemberContainer memberCls = (MemberContainer) cls.getDefaultType();
                Collection supertypes = memberCls.getSupertypes();
                Preconditions2.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
                return supertypes;
        }
    }
}
