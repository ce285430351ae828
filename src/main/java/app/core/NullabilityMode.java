/*
 * Enumerates three nullability modes: forced flexibility, nullable and not-null.
 */
package app.core;

public enum NullabilityMode {
    FORCE_FLEXIBILITY,

    NULLABLE,

    NOT_NULL
}
