/*
 * Three scan modes: all, only non-synthesized, or none.
 */
package app.core;

public enum ScanMode {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
