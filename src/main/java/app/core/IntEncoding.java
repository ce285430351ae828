/*
 * Lists three ways an integer can be encoded: default, signed and fixed.
 */
package app.core;

public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED;

    private IntEncoding() {
    }
}
