/*
 * A ClassCastException that carries only the message given to it.
 */
package app.core;

public final class CastFailure extends ClassCastException {
  public CastFailure(String message) {
    super(message);
  }
}
