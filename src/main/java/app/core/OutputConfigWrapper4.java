/*
 * Pairs a camera output configuration with a use count starting at 1, and bases equality and
 * hashing on both, so two wrappers of one configuration match only while their counts agree.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;

import java.util.Objects;

public final class OutputConfigWrapper4 {
    public final OutputConfiguration configuration;
    public long useCount = 1L;

    public OutputConfigWrapper4(OutputConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigWrapper4)) {
            return false;
        }
        OutputConfigWrapper4 outputConfigWrapper4 = (OutputConfigWrapper4) obj;
        return Objects.equals(this.configuration, outputConfigWrapper4.configuration) && this.useCount == outputConfigWrapper4.useCount;
    }

    @Override
    public final int hashCode() {
        // Since (h << 5) - h equals h * 31, h = 2 gives 62 before the count's hash is XORed in.
        int hashCode = this.configuration.hashCode() ^ 31;
        return ((hashCode << 5) - hashCode) ^ Long.hashCode(this.useCount);
    }
}
