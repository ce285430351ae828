package app.core;

/** SolverStep: written from what its callers use. */
public abstract class SolverStep {
    public abstract void updateFromNode(SolverContext a0, SolverNode a1, boolean a2);
    public abstract void updateFromStep(SolverContext a0, SolverStep a1, boolean a2);
}
