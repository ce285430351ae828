package app.core;

import app.core.ze1;

/**
 * accepts filters ze1 methods; describe returns text for one; getName takes none.
 */
public interface NameResolver {
  boolean accepts(ze1 method);

  String describe(ze1 method);

  String getName();
}
