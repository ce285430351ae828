/*
 * Wraps an object, expected to be an OutputConfigWrapper2, and reads or writes its camera2
 * OutputConfiguration, physical camera id and sequence field through casts. Equality and hashing
 * delegate to the wrapped object, so two wrappers around equal objects compare equal.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

import java.util.Objects;

public class OutputConfigImpl {

    public final Object wrapped;

    /**
     * Not null-checked; a null wrapped makes hashCode throw, although equals still works.
     */
    public OutputConfigImpl(Object wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Only unwrap checks the type; the accessors below cast directly and throw ClassCastException
     * if wrapped is not an OutputConfigWrapper2.
     */
    public Object unwrap() {
        Preconditions.checkArgument(wrapped instanceof OutputConfigWrapper2);
        OutputConfigWrapper2 orig = (OutputConfigWrapper2) wrapped;
        return orig.configuration;
    }

    public String getName() {
        return ((OutputConfigWrapper2) wrapped).physicalCameraId;
    }

    public void setName(String name) {
        ((OutputConfigWrapper2) wrapped).physicalCameraId = name;
    }

    /**
     * The timestamp is stored in the wrapper's sequence field.
     */
    public void setTimestamp(long timestamp) {
        ((OutputConfigWrapper2) wrapped).sequence = timestamp;
    }

    public void setRotation(int rotation) {
        // No-op
    }

    public void onFrameTimestamp(long timestamp) {
        // No-op
    }

    public final Surface getSurface3() {
        // The unwrapped configuration must be an OutputConfiguration, or this cast throws
        // ClassCastException.
        return ((OutputConfiguration) unwrap()).getSurface();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof OutputConfigImpl)) {
            return false;
        }
        OutputConfigImpl other = (OutputConfigImpl) obj;
        Object otherWrapped = other.wrapped;
        // Objects.equals also treats two null wrapped values as equal.
        return Objects.equals(wrapped, otherWrapped);
    }

    @Override
    public final int hashCode() {
        return wrapped.hashCode();
    }
}
