/*
 * Holds one variable of a solver: a priority for ordering, flags, two nine-float arrays and a
 * growable list of SolverStep dependents. Steps join with addDependent and leave with
 * removeDependent. Both solve, which fixes the node to a constant weight, and propagate, which
 * forwards a step, notify every current dependent once and then empty the list. reset clears the
 * flags, weight, dependents and cached matrix.
 */
package app.core;

import java.util.Arrays;

public final class SolverNode implements Comparable
{
    public int priority;
    public int groupIndex;
    public int kind;
    public boolean constant;
    public final float[] matrix;
    public final float[] cachedMatrix;
    public SolverStep[] dependents;
    public int dependentCount;
    public int mode;
    public int order;
    public boolean resolved;
    public float weight;
    @Override
    public final int compareTo(Object o)
    {
        SolverNode other = (SolverNode)o;
        
        // Sorts nodes by ascending priority: for priorities 3 and 7 this returns -4, so the first
        // node sorts before the second.
        return this.priority - other.priority;
    }
    public SolverNode(int i)
    {
        this.priority = -1;
        this.groupIndex = -1;
        this.kind = 0;
        this.constant = false;
        this.matrix = new float[9];
        this.cachedMatrix = new float[9];
        this.dependents = new SolverStep[16];
        this.dependentCount = 0;
        this.mode = 0;
        this.order = i;
    }

    /**
     * Adds a step at most once, because the linear scan returns early on a duplicate. When the
     * array is full it doubles, so the 17th distinct add grows 16 slots to 32.
     */
    public final void addDependent(SolverStep solverStep)
    {
        for (int i = 0; i < this.dependentCount; ++i)
            if (this.dependents[i] == solverStep)
                return;

        SolverStep[] dependents = this.dependents;
        if (this.dependentCount >= dependents.length)
            this.dependents = Arrays.copyOf(dependents, dependents.length * 2);

        dependents = this.dependents;

        dependents[this.dependentCount++] = solverStep;
    }

    /**
     * Removal keeps the rest in their relative order, and a step that is not in the list leaves
     * the node unchanged.
     */
    public final void removeDependent(SolverStep solverStep)
    {
        for (int i = 0; i < dependentCount; ++i)
            if (this.dependents[i] == solverStep)
            {
                // Shift the remaining dependents down over the removed one.
                for (int j = i; j < this.dependentCount - 1; ++j)
                    this.dependents[j] = this.dependents[j + 1];
                --this.dependentCount;
                return;
            }
    }

    public final void reset()
    {
        this.kind = 0;
        order = 5;
        priority = -1;
        groupIndex = -1;
        weight = 0.0f;
        constant = false;
        int i=0;
        for (; i < dependentCount; ++i) {
            dependents[i] = null;
        }
        dependentCount = 0;
        mode = 0;
        resolved = false;
        Arrays.fill(cachedMatrix, 0.0f);
    }

    public final void solve(SolverContext solverContext, float f)
    {
        constant = true;
        weight = f;
        groupIndex = -1;
        for (int i = 0; i < dependentCount; ++i) {
            dependents[i].updateFromNode(solverContext, this, false);
        }
        // Dependents are notified before the count is cleared, so each step already sees the node
        // as constant with its new weight.
        dependentCount = 0;
    }

    public final void propagate(SolverContext solverContext, SolverStep solverStep)
    {
        for (int i = 0; i < dependentCount; ++i) {
            dependents[i].updateFromStep(solverContext, solverStep, false);
        }
        dependentCount = 0;
    }

    @Override
    public final String toString()
    {
        return String.valueOf(priority);
    }
}
