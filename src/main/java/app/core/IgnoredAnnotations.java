/*
 * Static set of two FqName annotation names, NoInfer and Exact, built once at class load.
 */
package app.core;

import app.core.FqName;

import java.util.Set;

public abstract class IgnoredAnnotations {
  public static final Set ignoredAnnotationNames = ArrayCopy.toSet(
      new FqName[] {new FqName("kotlin.internal.NoInfer"), new FqName("kotlin.internal.Exact")});
}
