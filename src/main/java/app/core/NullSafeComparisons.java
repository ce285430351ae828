/*
 * Compares two Comparables, ordering null before any non-null value and treating two nulls as
 * equal.
 */
package app.core;

public abstract class NullSafeComparisons {
  public static int compareNullsFirst(Comparable first, Comparable second) {
    // Identical references, including two nulls, return 0 before compareTo is reached.
    if (first == second) {
      return 0;
    }
    if (first == null) {
      return -1;
    }
    if (second == null) {
      return 1;
    }
    return first.compareTo(second);
  }
}
