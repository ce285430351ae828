/*
 * Yes-or-no test on a primitive int value, without boxing.
 */
package app.core;

public interface IntFilter {
   boolean accept(int value);
}
