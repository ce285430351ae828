package app.core;

/**
 * A job state that is not complete yet: it may be active and may hold the list of handlers
 * (a FlagDefaults). Implementers override the reading they know; the others follow from it.
 */
public interface FlagSet {
    default boolean isActive() {
        return isValid();
    }

    default boolean isValid() {
        return isReady();
    }

    default boolean isReady() {
        return false;
    }

    /** The handler list of this state, or null when it has none. */
    default FlagDefaults getNextState() {
        return getDelegate();
    }

    default FlagDefaults getDelegate() {
        return self();
    }

    default FlagDefaults self() {
        return null;
    }

    default boolean isEmpty() {
        return self() == null;
    }
}
