/*
 * Three annotation retention levels, in the order runtime, binary, source.
 */
package app.core;

public enum AnnotationRetention {
    RUNTIME,
    BINARY,
    SOURCE,
    ;
}
