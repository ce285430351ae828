package app.core;

import android.util.Size;

/**
 * How a camera output picks its resolution when the asked one is missing: the fallback size and
 * the rule (mode) for choosing near it.
 */
public final class ResolutionSpec {
    public Size resolution;
    public int mode;
}
