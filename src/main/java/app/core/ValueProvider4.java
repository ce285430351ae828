package app.core;

/** Generic functional interface for supplying values. */
public interface ValueProvider4 {
  /**
   * Returns an untyped Object, so callers cast the result themselves.
   */
  Object getValue();
}
