/*
 * Wraps a reflected TypeVariable and exposes its declared annotations both by FqName lookup and as
 * a collection. Both annotation methods first check whether the variable is also an
 * AnnotatedElement, then pass its getDeclaredAnnotations array to ReflectAnnotations. When that
 * check fails or the array is null, findAnnotation returns null and getAnnotations returns an
 * empty list. Equality and hashing depend on the wrapped TypeVariable alone.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import app.core.FqName;

import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.TypeVariable;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class TypeParameterReference extends AbstractBinding implements AnnotationsOwner, ChartTab {
  public final TypeVariable typeVariable;

  public TypeParameterReference(TypeVariable typeVariable) {
    this.typeVariable = typeVariable;
  }

  @Override
  public final AnnotationArguments findAnnotation(FqName fqName) {
    AnnotatedElement annotatedElement;
    TypeVariable element = this.typeVariable;
    // The cast is taken only when the runtime object implements AnnotatedElement; otherwise no
    // annotations are read.
    if (element instanceof AnnotatedElement) {
      annotatedElement = (AnnotatedElement) element;
    } else {
      annotatedElement = null;
    }
    if (annotatedElement != null) {
      Annotation[] declaredAnnotations = annotatedElement.getDeclaredAnnotations();
      if (declaredAnnotations != null) {
        // Matching the array against fqName is left to ReflectAnnotations.findAnnotation.
        return ReflectAnnotations.findAnnotation(declaredAnnotations, fqName);
      }
    }
    return null;
  }

  @Override
  public final Collection getAnnotations() {
    AnnotatedElement annotatedElement;
    TypeVariable element = this.typeVariable;
    if (element instanceof AnnotatedElement) {
      annotatedElement = (AnnotatedElement) element;
    } else {
      annotatedElement = null;
    }
    // An empty list is returned unless the declared annotations can be read.
    Collection collection = CollectionsKt.emptyList();
    if (annotatedElement != null) {
      Annotation[] declaredAnnotations = annotatedElement.getDeclaredAnnotations();
      if (declaredAnnotations != null) {
        collection = ReflectAnnotations.getAnnotations(declaredAnnotations);
      }
    }
    return collection;
  }

  @Override
  public final boolean equals(Object obj) {
    // Two wrappers are equal exactly when their TypeVariables are equal, whichever wrapper
    // instances hold them.
    if ((obj instanceof TypeParameterReference)
        && Intrinsics.areEqual(this.typeVariable, ((TypeParameterReference) obj).typeVariable)) {
      return true;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return this.typeVariable.hashCode();
  }

  @Override
  public final String toString() {
    // The class's fully qualified name, a colon, then the variable's toString, for example
    // app.core.TypeParameterReference: T for a variable named T.
    return TypeParameterReference.class.getName() + ": " + this.typeVariable;
  }
}
