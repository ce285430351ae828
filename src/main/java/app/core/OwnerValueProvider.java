/*
 * Supplies a value derived from a file facade class, chosen by kind: kind 0 returns a new
 * LazyMembersHolder on each call, and any other kind returns ClassDescriptors.create for the
 * owner's jClass.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class OwnerValueProvider implements ValueProvider3 {
    public final int kind;
    public final FileFacadeClass owner;

    public OwnerValueProvider(FileFacadeClass fileFacadeClass, int i) {
        this.kind = i;
        this.owner = fileFacadeClass;
    }

    @Override // app.core.ValueProvider3
    public final Object getValue() {
        FileFacadeClass fileFacadeClass = this.owner;
        switch (this.kind) {
            case 0:
                // A null owner throws here before any value is built.
                Intrinsics.checkNotNullParameter(fileFacadeClass, "this$0");
                return new LazyMembersHolder(fileFacadeClass);
            default:
                Intrinsics.checkNotNullParameter(fileFacadeClass, "this$0");
                return ClassDescriptors.create(fileFacadeClass.jClass);
        }
    }
}
