package app.core;

/**
 * Two values read together: the processors' shared summary rows first, and the rows of each
 * processor second.
 */
public final class PairList {
    public final Object first;
    public final Object second;

    public PairList(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
