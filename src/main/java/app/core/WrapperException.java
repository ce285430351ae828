package app.core;

/**
 * Wraps a throwable as an unchecked exception.
 */
public final class WrapperException extends RuntimeException {
  /**
   * The cause is kept as-is, so callers can unwrap it with getCause.
   */
  public WrapperException(Throwable cause) {
    super(cause);
  }
}
