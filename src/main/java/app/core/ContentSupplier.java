/*
 * Supplies one of two values for a DescriptorOwner, chosen by kind. Kind 0 builds an annotation
 * list holding a single warning-level annotation made in the owner's descriptor context. Any other
 * kind asks that same context for a new value.
 */
package app.core;

import java.util.List;

public final class ContentSupplier implements ValueProvider3
{
    public final int kind;
    public final DescriptorOwner owner;
    
    public ContentSupplier(final DescriptorOwner owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final Object getValue5() {
        switch (this.kind) {
            case 0: {
                final DescriptorOwner owner = this.owner;
                // Fails with the name this$0 when owner is null, before the descriptor is read.
                Preconditions2.checkNotNull(owner, "this$0");
                final List list = ListUtils2.listOf(DeprecatedAnnotationFactory4.create(owner.descriptor.context, "This member is not fully supported by Kotlin compiler, so it may be absent or have different signature in next major version", "", "WARNING"));
                Object o;
                // An empty list maps to TypeBridge.EMPTY_MARKER instead of an empty
                // AnnotationList.
                if (list.isEmpty()) {
                    o = TypeBridge.EMPTY_MARKER;
                }
                else {
                    o = new AnnotationList(0, list);
                }
                return o;
            }
            // Every kind other than 0, negative values included, takes this branch.
            default: {
                final DescriptorOwner owner = this.owner;
                Preconditions2.checkNotNull(owner, "this$0");
                return owner.descriptor.context.createValue();
            }
        }
    }
}
