/*
 * Three positions a token can occupy: at the start, in the middle, or right after a dot.
 */
package app.core;

public enum TokenPosition {
    BEGINNING,
    MIDDLE,
    AFTER_DOT
}
