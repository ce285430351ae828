package app.core;

/** Something with a rank for sorting. */
public interface RankedBase {
}
