/*
 * Base for factories that build Transformer4 converters: subclasses must implement
 * createConverter, and getConverter returns null unless overridden.
 */
package app.core;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public abstract class ConverterFactory {
    public abstract Transformer4 createConverter(Type type, Annotation[] annotationArr, ContainingDeclaration containingDeclaration);

    public Transformer4 getConverter(Type type) {
        return null;
    }
}
