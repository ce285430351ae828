/*
 * Immutable value describing one camera: an integer id, a lens position, an image orientation and
 * a mirrored flag. equals and hashCode both cover all four fields, so instances with matching
 * fields act as the same key in maps and sets, and toString prints every field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class Characteristics {

    public final boolean isMirrored;
    public final ImageOrientation cameraOrientation;
    public final LensPosition2 lensPosition;
    public final int cameraId;

    public Characteristics(
        final int cameraId, final LensPosition2 lensPosition, final ImageOrientation cameraOrientation, final boolean isMirrored
    ) {
        this.cameraId = cameraId;
        this.lensPosition = lensPosition;
        this.cameraOrientation = cameraOrientation;
        this.isMirrored = isMirrored;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Characteristics) {
            final Characteristics c = (Characteristics) o;
            // Reference fields go through Intrinsics.areEqual, which treats two nulls as equal, so
            // a null lens position or orientation compares without throwing.
            if (this.cameraId == c.cameraId && Intrinsics.areEqual(this.lensPosition, c.lensPosition) && Intrinsics.areEqual(this.cameraOrientation, c.cameraOrientation) && this.isMirrored == c.isMirrored) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final int n = this.cameraId * 31;
        final LensPosition2 lensPosition = this.lensPosition;
        int hashCode;
        if (lensPosition != null) {
            hashCode = lensPosition.hashCode();
        } else {
            hashCode = 0;
        }
        final ImageOrientation cameraOrientation = this.cameraOrientation;
        int hashCode2;
        if (cameraOrientation != null) {
            hashCode2 = cameraOrientation.hashCode();
        } else {
            hashCode2 = 0;
        }
        // Fields are folded with the multiplier 31, and a null reference counts as 0; for example
        // id 2, both references null and mirrored true gives ((62+0)*31+0)*31+1 = 59583.
        return (((n + hashCode) * 31 + hashCode2) * 31 + (this.isMirrored ? 1 : 0));
    }

    @Override
    public final String toString() {
        return "Characteristics(cameraId=" + this.cameraId + ", lensPosition=" + this.lensPosition + ", cameraOrientation=" + this.cameraOrientation + ", isMirrored=" + this.isMirrored + ")";
    }
}
