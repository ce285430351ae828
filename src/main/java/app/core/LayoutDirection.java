/*
 * Horizontal layout direction, either left-to-right or right-to-left.
 */
package app.core;

public enum LayoutDirection {
    Ltr,
    Rtl
}
