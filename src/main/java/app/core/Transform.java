/*
 * Single-method function mapping one object to another through apply.
 */
package app.core;

public interface Transform {
    Object apply(Object obj);
}
