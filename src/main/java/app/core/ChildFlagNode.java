/*
 * Wraps a delegate type and reports nullability from an integer variant. Variant 0 means not
 * nullable, and any other value means nullable.
 */
package app.core;

public final class ChildFlagNode extends DelegatingType {
    public final int variant;

    public ChildFlagNode(TypeWithArguments delegate, int variant) {
        super(delegate);
        this.variant = variant;
    }

    @Override
    public final boolean isNullable() {
        switch (variant) {
            case 0:
                return false;
            default:
                return true;
        }
    }

    /**
     * Rebuilding keeps the nullability but normalizes any nonzero variant to 1, so a node with
     * variant 5 produces one with variant 1.
     */
    @Override
    public final DelegatingKotlinType replaceDelegate(TypeWithArguments delegate) {
        switch (variant) {
            case 0:
                return new ChildFlagNode(delegate, 0);
            default:
                return new ChildFlagNode(delegate, 1);
        }
    }
}
