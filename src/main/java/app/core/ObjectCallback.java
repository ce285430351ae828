/*
 * Single-method callback that receives one untyped result value.
 */
package app.core;

public interface ObjectCallback {
  void onResult(Object value);
}
