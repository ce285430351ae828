package app.core;

/** SolverStep: written from what its callers use. */
public class SolverStep {
    public void updateFromNode(SolverContext a0, SolverNode a1, boolean a2) {}
    public void updateFromStep(SolverContext a0, SolverStep a1, boolean a2) {}
}
