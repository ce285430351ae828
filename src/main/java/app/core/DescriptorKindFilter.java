package app.core;

import java.util.Collections;
import java.util.List;

/**
 * Which kinds of declarations a scope lookup wants: a bit mask of kinds plus a list of excludes.
 * The mask names are the ones the scopes use: CLASSIFIERS_MASK is the non-singleton classifiers,
 * PACKAGES_MASK the singleton classifiers (objects, enum entries), CLASSIFIER_KINDS all
 * classifiers with type aliases, VARIABLES_MASK the functions and PROPERTIES_MASK the variables.
 */
public final class DescriptorKindFilter {
    public static final int CLASSIFIERS_MASK = 1;
    public static final int PACKAGES_MASK = 2;
    public static final int TYPE_ALIASES_MASK = 4;
    public static final int VARIABLES_MASK = 16;
    public static final int PROPERTIES_MASK = 32;
    public static final int CLASSIFIER_KINDS = CLASSIFIERS_MASK | PACKAGES_MASK | TYPE_ALIASES_MASK;
    public static final int ALL_KINDS_MASK = 63;
    public static final DescriptorKindFilter ALL = new DescriptorKindFilter(ALL_KINDS_MASK, Collections.emptyList());

    public final int kindMask;
    public final List excludes;

    public DescriptorKindFilter(int kindMask, List excludes) {
        Preconditions2.checkNotNullParameter(excludes, "excludes");
        this.kindMask = kindMask;
        this.excludes = excludes;
    }

    /** True when the filter wants any of the given kinds. */
    public boolean acceptsKinds(int kinds) {
        return (kindMask & kinds) != 0;
    }

    public boolean acceptsKind(int kinds) {
        return acceptsKinds(kinds);
    }
}
