package app.core;

/**
 * The page indicator's settings that a drawer is built with (RectPaint hands them to its base with
 * the drawer's Paint). No file in the build reads a member of them, so none is written here.
 */
public class LayoutParams {
}
