/*
 * Holds one lookup, keyed by either a single name or a collection of names, with a name filter and
 * resolver extras. The shorter constructors null-check the key, default the filter to
 * SwitchLambda.LAMBDA_6 for a name or LAMBDA_8 for a set, copy the extras array and leave origin
 * null.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

public final class LookupRequest {
  public final Name name;
  public final RegexMatcher origin;
  public final Collection names;
  public final NamePredicate filter;
  public final NameResolver[] extras;

  public LookupRequest(Name name, NameResolver[] extras) {
    this(name, extras, SwitchLambda.LAMBDA_6);
  }

  public LookupRequest(Name name, NameResolver[] extras, NamePredicate filter) {
    // The copy means later writes to the caller's extras array do not reach this request.
    this(checkedParameter(name, "name"), null, null, filter, Arrays.copyOf(extras, extras.length));
  }

  public LookupRequest(Set set, NameResolver[] extras) {
    this(set, extras, SwitchLambda.LAMBDA_8);
  }

  public LookupRequest(Collection set, NameResolver[] extras, NamePredicate filter) {
    this(
        null,
        null,
        checkedParameter(set, "nameList"),
        filter,
        Arrays.copyOf(extras, extras.length));
  }

  /**
   * Stores every argument as given, without checks or copying.
   */
  public LookupRequest(
      Name name,
      RegexMatcher origin,
      Collection names,
      NamePredicate filter,
      NameResolver... extras) {
    this.name = name;
    this.origin = origin;
    this.names = names;
    this.filter = filter;
    this.extras = extras;
  }

  // Null-checks a constructor argument before it is passed on
  private static <T> T checkedParameter(T value, String parameterName) {
    Preconditions2.checkNotNullParameter(value, parameterName);
    return value;
  }

}
