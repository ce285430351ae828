package app.core;

import java.util.Collection;

/** A declaration read from a class file whose annotations can be listed or looked up by name. */
public interface AnnotationsOwner extends Binding {

    @Override
    AnnotationArguments findAnnotation(FqName fqName);

    @Override
    Collection getAnnotations();
}
