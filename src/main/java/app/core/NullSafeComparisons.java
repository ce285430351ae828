package app.core;

public abstract class NullSafeComparisons {
  public static int compareNullsFirst(Comparable c1, Comparable c2) {
    // Identity check also makes two nulls equal before the null tests.
    if (c1 == c2) {
      return 0;
    }
    if (c1 == null) {
      return -1;
    }
    if (c2 == null) {
      return 1;
    }
    return c1.compareTo(c2);
  }
}
