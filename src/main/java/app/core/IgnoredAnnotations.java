package app.core;

import app.core.vx0;

import java.util.Set;

public abstract class IgnoredAnnotations {
  /**
   * Fully qualified names of two Kotlin internal annotations, held as a set.
   */
  public static final Set ignoredAnnotationNames = ArrayCopy.toSet(
      new vx0[] {new vx0("kotlin.internal.NoInfer"), new vx0("kotlin.internal.Exact")});
}
