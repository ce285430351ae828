/*
 * Three-valued image format enum with UNKNOWN beside DEFAULT and YUV.
 */
package app.core;

public enum ImageColorFormat {
    UNKNOWN,
    DEFAULT,
    YUV
}
