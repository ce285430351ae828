/*
 * Wraps a camera OutputConfiguration together with a physical camera id and a sequence number, so
 * wrappers compare equal only when all three match. sequence starts at 1 and, like the id, can be
 * changed later, which also changes equals and hashCode.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigWrapper2 {
    public final OutputConfiguration configuration;
    public String physicalCameraId;
    public long sequence;

    public OutputConfigWrapper2(OutputConfiguration configuration) {
        this.sequence = 1L;
        this.configuration = configuration;
        return;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof OutputConfigWrapper2)) {
            return false;
        }
        OutputConfigWrapper2 wrapper = (OutputConfigWrapper2) other;
        OutputConfiguration config = wrapper.configuration;
        // Objects.equals tolerates a null configuration here, but hashCode calls
        // configuration.hashCode directly, so hashing needs a non-null configuration.
        boolean hasMatchingCameraId = Objects.equals(this.configuration, config);
        if (hasMatchingCameraId && this.sequence == wrapper.sequence &&
                Objects.equals(this.physicalCameraId, wrapper.physicalCameraId)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the three parts with XOR and multiplication by 31. A null camera id contributes 0,
        // so it hashes differently from any non-empty id.
        int baseHash = this.configuration.hashCode() ^ 31;
        int accumulate = 31 * baseHash;
        int cameraHash = (this.physicalCameraId == null) ? 0 : this.physicalCameraId.hashCode();
        int result = 31 * (accumulate ^ cameraHash);
        return result ^ Long.hashCode(this.sequence);
    }
}
