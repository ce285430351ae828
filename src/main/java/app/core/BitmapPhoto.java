/*
 * Immutable value that pairs a Bitmap with a rotation in degrees, and builds its equality, hash
 * and text from both fields.
 */
package app.core;

import android.graphics.Bitmap;

public final class BitmapPhoto {
    public final Bitmap bitmap;

    public final int rotationDegrees;

    public BitmapPhoto(Bitmap bitmap, int i) {
        this.bitmap = bitmap;
        this.rotationDegrees = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BitmapPhoto) && this.bitmap.equals(((BitmapPhoto) obj).bitmap) && this.rotationDegrees == ((BitmapPhoto) obj).rotationDegrees;
    }

    public final int hashCode() {
        // Uses the usual 31-multiplier mix, so photos that are equal in both fields hash alike;
        // for example, bitmap hash 2 and rotation 90 give 2 * 31 + 90 = 152.
        return (this.bitmap.hashCode() * 31) + this.rotationDegrees;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BitmapPhoto(bitmap=");
        sb.append(this.bitmap);
        sb.append(", rotationDegrees=");
        return ExceptionFactory.appendIntAndString(sb, this.rotationDegrees, ")");
    }
}
