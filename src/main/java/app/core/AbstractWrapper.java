/*
 * Abstract base that hands its wrapped value straight to the ValueWrapper constructor.
 */
package app.core;

public abstract class AbstractWrapper extends ValueWrapper {
  public AbstractWrapper(Object value) {
    super(value);
  }
}
