/*
 * Wraps a Scope3 as a ValueMapper that resolves an IdentifierName through it. Mode 0 uses
 * resolveFirst and any other value uses resolveSecond. Both paths check that the owner and the
 * name are non-null before resolving.
 */
package app.core;

public final class DispatchAdapter implements ValueMapper {
    public final int mode;
    public final Scope3 owner;

    public DispatchAdapter(Scope3 owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        // The argument is cast without a check, so an input of another type throws
        // ClassCastException.
        IdentifierName name = (IdentifierName) obj;
        switch (i) {
            case 0:
                Scope3 scopeInstance = this.owner;

                Preconditions2.checkNotNullParameter(scopeInstance, "this$0");
                Preconditions2.checkNotNullParameter(name, "it");

                return scopeInstance.resolveFirst(name);

            default:
                Scope3 scopeInstance2 = this.owner;

                Preconditions2.checkNotNullParameter(scopeInstance2, "this$0");
                Preconditions2.checkNotNullParameter(name, "it");

                return scopeInstance2.resolveSecond(name);
        }
    }
}
