/*
 * Holds two shared qualifier constants, built once in the static initializer from the enhanced
 * nullability and mutability annotations.
 */
package app.core;

public abstract class AnnotationQualifiers {

  public static final Qualifier MUTABILITY_QUALIFIER;
  

    public static final Qualifier NULLABILITY_QUALIFIER;

  static {
    
    NULLABILITY_QUALIFIER = new Qualifier(KotlinAnnotations.ENHANCED_NULLABILITY_ANNOTATION);

    MUTABILITY_QUALIFIER = new Qualifier(KotlinAnnotations.ENHANCED_MUTABILITY_ANNOTATION);
  }

}
