/*
 * Holds a single Annotation in a final field and implements Builtins, declaring no methods of its
 * own.
 */
package app.core;

import java.lang.annotation.Annotation;

public final class AnnotationWrapper implements Builtins {
  public final Annotation annotation;

  public AnnotationWrapper(Annotation annotation) {
    this.annotation = annotation;
  }
}
