/*
 * Value holder pairing a device orientation with a screen orientation. Its equality, hashing and
 * text form are all built from both fields in the usual data-class way, and either field may be
 * null.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class OrientationState {
    public final ImageOrientation deviceOrientation;
    public final ImageOrientation screenOrientation;

    public OrientationState(ImageOrientation hashComputer, ImageOrientation hashComputer2) {
        this.deviceOrientation = hashComputer;
        this.screenOrientation = hashComputer2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof OrientationState)) return false;
        OrientationState other = (OrientationState) object;
        // Intrinsics.areEqual treats two nulls as equal, which matches hashCode mapping a null
        // field to 0.
        if (!Intrinsics.areEqual(this.deviceOrientation, other.deviceOrientation)) return false;
        if (!Intrinsics.areEqual(this.screenOrientation, other.screenOrientation)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        ImageOrientation device = this.deviceOrientation;
        // Example: field hashes 5 and 7 give 5 * 31 + 7 = 162; swapping the fields gives 222, so
        // the order of the two fields matters.
        int result = (device != null ? device.hashCode() : 0) * 31;
        ImageOrientation screen = this.screenOrientation;
        return result + (screen != null ? screen.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OrientationState(deviceOrientation=" + this.deviceOrientation + ", screenOrientation=" + this.screenOrientation + ")";
    }
}
