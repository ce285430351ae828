package app.core;

import app.core.FunctionInfo;

/**
 * accepts filters FunctionInfo methods; describe returns text for one; getName takes none.
 */
public interface NameResolver {
  boolean accepts(FunctionInfo method);

  String describe(FunctionDescriptor method);

  String getName();
}
