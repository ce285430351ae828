/*
 * Three origins of a constraint: subtyping, incorporation or an expression.
 */
package app.core;

public enum ConstraintOrigin {
    FOR_SUBTYPING,
    FOR_INCORPORATION,
    FROM_EXPRESSION
}
