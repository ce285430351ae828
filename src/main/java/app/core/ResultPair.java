package app.core;

/**
 * Holds two results. Neither is checked for null.
 */
public final class ResultPair {
    public final RecordType first;
    public final ClassifierType second;

    public ResultPair(RecordType firstType, ClassifierType secondType) {
        this.first = firstType;
        this.second = secondType;
    }
}
