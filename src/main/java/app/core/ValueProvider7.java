/*
 * Single-method interface exposing one untyped value through getValue3.
 */
package app.core;

public interface ValueProvider7 {
    Object getValue3();
}
