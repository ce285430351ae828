package app.core;

import java.util.Set;

/**
 * The empty member scope: its function, variable and classifier name sets are all the same shared
 * empty set.
 */
public final class DefaultSetProvider implements Annotations3 {
    public static final DefaultSetProvider INSTANCE = new DefaultSetProvider();

    @Override
    public final Set getFunctionNames() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final Set getVariableNames() {
        return EmptySet.INSTANCE;
    }

    @Override
    public final Set getClassifierNames() {
        return EmptySet.INSTANCE;
    }
}
