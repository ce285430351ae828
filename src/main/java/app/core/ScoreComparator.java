package app.core;

/** ScoreComparator: written from what its callers use. */
public class ScoreComparator {
    public ScoreComparator() {}
}
