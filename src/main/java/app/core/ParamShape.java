/*
 * Names three shapes a parameter can take: one collection, a non-generic object or a generic
 * object.
 */
package app.core;

public enum ParamShape {
    ONE_COLLECTION_PARAMETER,

    OBJECT_PARAMETER_NON_GENERIC,

    OBJECT_PARAMETER_GENERIC;

    ParamShape() {}
}
