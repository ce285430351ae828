/*
 * Adapts a FlagDefaults to the FlagSet interface: getDelegate returns the instance given at
 * construction and isReady always returns false.
 */
package app.core;

public final class DelegateHolder implements FlagSet {

    public final FlagDefaults delegate;

    public DelegateHolder(FlagDefaults delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final FlagDefaults getDelegate() {
        return this.delegate;
    }
}
