/*
 * Immutable value holding a camera mode, a required maximum bit depth and two switches, for
 * preview stabilization and Ultra HDR. It has field-by-field equality, a matching hash and a
 * readable string form.
 */
package app.core;

public final class FeatureSettings {
    public final int cameraMode;
    public final int requiredMaxBitDepth;
    public final boolean previewStabilizationOn;
    public final boolean ultraHdrOn;

    public FeatureSettings(int cameraMode, int requiredMaxBitDepth, boolean previewStabilizationOn, boolean ultraHdrOn) {
        this.cameraMode = cameraMode;
        this.requiredMaxBitDepth = requiredMaxBitDepth;
        this.previewStabilizationOn = previewStabilizationOn;
        this.ultraHdrOn = ultraHdrOn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FeatureSettings) {
            FeatureSettings settings = (FeatureSettings) obj;
            // All four fields must match; instanceof already rejects null and other types.
            if (cameraMode == settings.cameraMode && requiredMaxBitDepth == settings.requiredMaxBitDepth
                    && previewStabilizationOn == settings.previewStabilizationOn && ultraHdrOn == settings.ultraHdrOn) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running value by XOR and then multiplies by 1000003, with int
        // overflow wrapping. Booleans contribute 1231 or 1237 as Boolean.hashCode does, so objects
        // that are equal always hash equally.
        return (((cameraMode ^ 1000003) * 1000003 ^ requiredMaxBitDepth) * 1000003 ^ (previewStabilizationOn ? 1231 : 1237))
                * 1000003 ^ (ultraHdrOn ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "FeatureSettings{cameraMode=" + cameraMode + ", requiredMaxBitDepth=" + requiredMaxBitDepth + ", previewStabilizationOn=" + previewStabilizationOn + ", ultraHdrOn=" + ultraHdrOn + "}";
    }
}
