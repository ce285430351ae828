package app.core;

/**
 * The common marker of the function-like value types (a value that can be called for its result).
 */
public interface TagBase {
}
