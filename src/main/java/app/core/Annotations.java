/*
 * Iterable set of annotations that can be searched and tested by FqName.
 */
package app.core;

public interface Annotations extends Iterable, CameraMarker {
    ModuleValue findAnnotation(FqName fqName);

    boolean hasAnnotation(FqName fqName);

    boolean isEmpty();
}
