package app.core;

import java.util.Set;

/**
 * Provider whose included, ignored and deprecated sets are all the same shared empty set.
 */
public final class DefaultSetProvider extends SetProvider {
    public static final DefaultSetProvider INSTANCE = new DefaultSetProvider();

    @Override
    public final Set getIncluded() {
        return EmptySets.EMPTY;
    }

    @Override
    public final Set getIgnored() {
        return EmptySets.EMPTY;
    }

    @Override
    public final Set getDeprecated() {
        return EmptySets.EMPTY;
    }
}
