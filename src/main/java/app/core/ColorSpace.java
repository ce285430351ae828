/*
 * Lists two color spaces: sRGB and Display P3.
 */
package app.core;

public enum ColorSpace {
    SRGB, DISPLAY_P3
}
