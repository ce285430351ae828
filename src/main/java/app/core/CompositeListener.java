/*
 * Joins ValueSource and ValueMapper into one type and adds no members of its own.
 */
package app.core;

public interface CompositeListener extends ValueSource, ValueMapper {
}
