/*
 * Lists ten animation kinds, from NONE through SCALE_DOWN.
 */
package app.core;

public enum AnimationType {
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL,
    THIN_WORM,
    DROP,
    SWAP,
    SCALE_DOWN
}
