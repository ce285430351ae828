package app.core;

import javax.inject.Provider;

/** A factory of the dependency graph: get() provides its one instance. */
public interface ScopeMarker extends Provider {
}
