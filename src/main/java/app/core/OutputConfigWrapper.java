/*
 * Wraps a camera2 OutputConfiguration in an implementation chosen by platform level, and compares
 * wrappers through that implementation.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;
import android.os.Build;
import android.view.Surface;

public final class OutputConfigWrapper {

    public final OutputConfigImpl impl;

    public OutputConfigWrapper(int i, Surface surface) {
        // Android 13 and up, then 9 and up, then older versions each get their own implementation
        // around the same OutputConfiguration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.impl = new Api33OutputConfig(new OutputConfiguration(i, surface));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.impl = new Api28OutputConfig(new OutputConfigWrapper4(new OutputConfiguration(i, surface)));
        } else {
            this.impl = new OutputConfigImpl(new OutputConfigWrapper2(new OutputConfiguration(i, surface)));
        }
    }

    public OutputConfigWrapper(OutputConfigImpl impl) {
        this.impl = impl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigWrapper)) {
            return false;
        }
        OutputConfigImpl impl = ((OutputConfigWrapper) obj).impl;
        return this.impl.equals(impl);
    }

    @Override
    public final int hashCode() {
        // Hashes the implementation's wrapped object rather than the implementation itself.
        return this.impl.wrapped.hashCode();
    }
}
