/*
 * Single-method interface mapping one untyped object to another.
 */
package app.core;

public interface Transformer4 {
    Object transform(Object obj);
}
