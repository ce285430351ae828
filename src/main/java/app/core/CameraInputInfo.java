/*
 * Immutable value object that holds one camera input: its size, its crop rectangle, an optional
 * CameraInternal, a rotation in degrees and a mirroring flag. The constructor rejects only a null
 * size or crop rectangle. equals, hashCode and toString all cover the same five fields, so two
 * instances built from equal arguments behave as one key in hash-based collections.
 */
package app.core;

import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.CameraInternal;

/**
 * Stores the input information for a specific camera.
 */
public final class CameraInputInfo {
    public final Size inputSize;
    public final Rect inputCropRect;
    public final CameraInternal cameraInternal;
    /**
     * Stored as given, so negative values or values of 360 and above are kept unchanged.
     */
    public final int rotationDegrees;
    public final boolean mirroring;

    /**
     * inputSize and inputCropRect must be non-null, or a NullPointerException is thrown; the
     * CameraInternal may be null, and rotationDegrees is stored without a range check.
     */
    public CameraInputInfo(Size size, Rect rect, CameraInternal selectable, int i, boolean z) {
        if (size == null) {
            throw new NullPointerException("Null inputSize");
        } else {
            inputSize = size;
            if (rect == null) {
                throw new NullPointerException("Null inputCropRect");
            } else {
                inputCropRect = rect;
                cameraInternal = selectable;
                rotationDegrees = i;
                mirroring = z;
                return;
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without touching any field.
        if (obj instanceof CameraInputInfo) {
            CameraInputInfo other = (CameraInputInfo) obj;
            if (inputSize.equals(other.inputSize) && inputCropRect.equals(other.inputCropRect)) {
                CameraInternal selectable = cameraInternal;
                CameraInternal selectable2 = other.cameraInternal;
                // Null-safe comparison: two null CameraInternals count as equal, while null
                // against non-null does not.
                if ((selectable == null ? selectable2 == null : selectable.equals(selectable2))
                        && rotationDegrees == other.rotationDegrees
                        && mirroring == other.mirroring) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in the same order that equals compares them, so equal objects hash
        // alike; a null CameraInternal adds 0.
        int hashCode = ((((inputSize.hashCode() ^ 1000003) * 1000003) ^ inputCropRect.hashCode()) * 1000003);
        CameraInternal selectable = cameraInternal;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return ((((hashCode ^ (selectable == null ? 0 : selectable.hashCode())) * 1000003)
                ^ rotationDegrees)
                * 1000003) ^ (mirroring ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "CameraInputInfo{inputSize="
                + inputSize
                + ", inputCropRect="
                + inputCropRect
                + ", cameraInternal="
                + cameraInternal
                + ", rotationDegrees="
                + rotationDegrees
                + ", mirroring="
                + mirroring
                + "}";
    }
}
