/*
 * Wraps a DisplayCutout that may be null, so that two wrappers are equal, and hash alike, exactly
 * when their cutouts are equal or both null.
 */
package app.core;

import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutWrapper {

    public final DisplayCutout cutout;

    public DisplayCutoutWrapper(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;

        // Requires an exact class match. Because the class is final, this rejects only null and
        // objects of other types.
        if (obj == null || this.getClass () != obj.getClass ()) {
            return false;
        }

        DisplayCutoutWrapper other = (DisplayCutoutWrapper) obj;
        return Objects.equals (this.cutout, other.cutout);
    }

    @Override
    public final int hashCode() {
        // A null cutout hashes to zero, consistent with equals.
        return Objects.hashCode (this.cutout);
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + '}';
    }
}
