/*
 * Each call derives a value from the source provider. Kind 0 copies the source's iterable through
 * CollectionJoiner.copyOf; any other kind returns the source's scope, unwrapped when it is a
 * ScopeWrapper.
 */
package app.core;

public final class ScopedSupplier implements ValueProvider3 {
    public final ValueProvider3 source;
    public final int kind;

    public ScopedSupplier(ValueProvider3 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object getValue5() {
        switch (this.kind) {
            case 0 -> {
                Preconditions2.checkNotNull(this.source, "$classNames");
                return CollectionJoiner.copyOf((Iterable) this.source.getValue5());
            }
            default -> {
                Preconditions2.checkNotNull(this.source, "$getScope");
                Annotations3 scope = (Annotations3) this.source.getValue5();
                return (scope instanceof ScopeWrapper) ? ((ScopeWrapper) scope).unwrap() : scope;
            }
        }
    }
}
