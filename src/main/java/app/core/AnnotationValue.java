/*
 * Named argument value that holds a Java annotation, with the name passed up to
 * NamedDescriptorBase.
 */
package app.core;

import java.lang.annotation.Annotation;

public final class AnnotationValue extends NamedDescriptorBase implements ArgumentValue {
    public final Annotation annotation;

    public AnnotationValue(final Name name, final Annotation annotation) {
        super(name);
        this.annotation = annotation;
    }
}
