/*
 * Pairs a kind code with a target object so one class can serve two cancel-hook roles, which
 * differ only in how toString describes them.
 */
package app.core;

public final class CancelDispatch implements CancelHook {
    public final int kind;
    public final Object target;

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                Object obj = this.target;
                // Kind 0 requires the target to be a Transform2, or this cast throws
                // ClassCastException.
                return "CancelHandler.UserSupplied[" + ((Transform2) obj).getClass().getSimpleName() + "@" + DebugUtils.hexIdentity(this) + "]";
            // Every kind other than 0 prints the target as is.
            default:
                return "DisposeOnCancel[" + this.target + "]";
        }
    }

    public CancelDispatch(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }
}
