/*
 * Immutable event wrapping a non-null TransformedSurfaceOutput. Equality and hashing depend only
 * on that output, so two events wrapping equal outputs compare equal.
 */
package app.core;

public final class SurfaceEvent {
    public final TransformedSurfaceOutput surfaceOutput;

    public SurfaceEvent(TransformedSurfaceOutput surfaceOutput) {
        if (surfaceOutput == null) {
            throw new NullPointerException("Null surfaceOutput");
        }
        this.surfaceOutput = surfaceOutput;
    }

    @Override
    public final boolean equals(Object o) {
        if (o != this) {
            if (o instanceof SurfaceEvent) {
                SurfaceEvent other = (SurfaceEvent) o;
                if (surfaceOutput.equals(other.surfaceOutput)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the surface output's hash with a fixed constant.
        return surfaceOutput.hashCode() ^ 0xd5009d89;
    }

    @Override
    public final String toString() {
        // The event code is always printed as 0.
        return "Event{eventCode=0, surfaceOutput=" + surfaceOutput + "}";
    }
}
