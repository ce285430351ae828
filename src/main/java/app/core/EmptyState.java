/*
 * Flag state with no successor: getNextState returns null, isActive reports the constructor flag,
 * and toString labels it Active or New inside Empty{...}.
 */
package app.core;

public final class EmptyState implements FlagSet {
    public final boolean active;

    public EmptyState(boolean active) {
        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final FlagDefaults getNextState() {
        return null;
    }

    @Override
    public final String toString() {
        return SessionFactory.appendLabel(
                new StringBuilder("Empty{"),
                active ? "Active" : "New",
                '}');
    }
}
