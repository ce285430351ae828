/*
 * Supplies one of two values, chosen by $r8$classId. Id 0 formats a CANNOT_COMPUTE_ERASED_BOUND
 * error from a TypeWrapper's text. Any other id returns the List held in a ScopeState's lazyValue.
 */
package app.core;

import java.util.List;

public final class DescriptorValueProvider
        implements ValueProvider3 {
    public final int $r8$classId;
    public final Object this$0;

    public DescriptorValueProvider(int i, Object obj) {
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override
    public final Object getValue5() {
        // this$0 must have the type that matches the id; a wrong pairing fails with
        // ClassCastException at the cast.
        switch ($r8$classId) {
            case 0:
                TypeWrapper typeWrapper = (TypeWrapper) this.this$0;
                Preconditions2.checkNotNullParameter(typeWrapper, "this$0");
                return ErrorFormatter.format(ErrorKind.CANNOT_COMPUTE_ERASED_BOUND, typeWrapper.toString());
            default:
                ScopeState scopeState = (ScopeState) this.this$0;
                Preconditions2.checkNotNullParameter(scopeState, "this$0");
                return (List) scopeState.lazyValue.getValue();
        }
    }
}
