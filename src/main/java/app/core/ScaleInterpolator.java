package app.core;

/**
 * RippleState under the name that the scale animation keeps its frame values in.
 */
public class ScaleInterpolator extends RippleState {
}
