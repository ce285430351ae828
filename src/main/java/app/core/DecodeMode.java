/*
 * Enum with exactly two constants, FILL and FIT.
 */
package app.core;

public enum DecodeMode {
    FILL,
    FIT;
}
