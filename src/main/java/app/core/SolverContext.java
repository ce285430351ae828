package app.core;

/** SolverContext: written from what its callers use. */
public interface SolverContext {
}
