package app.core;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

public class OutputConfigImpl {

    public final Object wrapped;

    public OutputConfigImpl(Object wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Only unwrap checks the type; the accessors below cast directly and throw ClassCastException
     * if wrapped is not a BaseOutputConfig.
     */
    public Object unwrap() {
        Preconditions.checkArgument(wrapped instanceof BaseOutputConfig);
        BaseOutputConfig orig = (BaseOutputConfig) wrapped;
        return orig.configuration;
    }

    public String getName() {
        return ((BaseOutputConfig) wrapped).physicalCameraId;
    }

    public void setName(String name) {
        ((BaseOutputConfig) wrapped).physicalCameraId = name;
    }

    public void setTimestamp(long timestamp) {
        ((BaseOutputConfig) wrapped).sequence = timestamp;
    }

    public void setRotation(int rotation) {
        // No-op
    }

    public void onFrameTimestamp(long timestamp) {
        // No-op
    }

    public final Surface getSurface3() {
        // The configuration field must hold an OutputConfiguration, or this cast fails.
        return ((OutputConfiguration) unwrap()).getSurface();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigImpl)) {
            return false;
        }
        OutputConfigImpl other = (OutputConfigImpl) obj;
        Object otherWrapped = other.wrapped;
        return Objects.equals(wrapped, otherWrapped);
    }

    @Override
    public final int hashCode() {
        // Throws on a null wrapped value, although equals accepts one.
        return wrapped.hashCode();
    }
}
