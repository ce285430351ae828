package app.core;

/** Checks the parallelism that a dispatcher is limited to. */
public final class ParallelismChecks {
    private ParallelismChecks() {
    }

    public static void checkPositive(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }
}
