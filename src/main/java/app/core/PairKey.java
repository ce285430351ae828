package app.core;

/** The key of a pair-valued field. */
public interface PairKey {
}
