/*
 * Defines a single callback, run2, which implementers fill with their work.
 */
package app.core;

public interface Action {
  void run2();
}
