package app.core;

/**
 * The common marker of the tagged camera types.
 */
public interface Tagged3 {
}
