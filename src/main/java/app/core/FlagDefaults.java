/*
 * A flag set that always reports itself non-empty and valid, and returns itself as its own typed
 * self.
 */
package app.core;

public final class FlagDefaults extends AbstractFlags implements FlagSet {
    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final FlagDefaults self() {
        return this;
    }
}
