/*
 * Supplies one lazily computed value for a KTypeImpl, chosen by kind: kind 0 computes the
 * classifier from the owner's type; any other kind reads the owner's soft lazy origin type and
 * converts it through EmptyValues.fromType.
 */
package app.core;

import java.lang.reflect.Type;

public final class LazyTypeSupplier implements ValueProvider3 {
    public final int kind;
    public final KTypeImpl owner;

    public LazyTypeSupplier(KTypeImpl kTypeImpl, int i) {
        this.kind = i;
        this.owner = kTypeImpl;
    }

    @Override
    public final Object getValue5() {
        switch (this.kind) {
            case 0:
                Preconditions2.checkArgumentNotNull(this.owner, "this$0");
                return this.owner.computeClassifier(this.owner.type);
            default:
                Preconditions2.checkArgumentNotNull(this.owner, "this$0");
                SoftLazyValue softLazyValue = this.owner.origin;
                Type type2;
                // A missing origin leaves type2 null before the checkNotNull call, so this branch
                // needs the owner to have an origin.
                if (softLazyValue != null) {
                    type2 = (Type) softLazyValue.getValue5();
                } else {
                    type2 = null;
                }
                Preconditions2.checkNotNull(type2);
                return EmptyValues.fromType(type2);
        }
    }
}
