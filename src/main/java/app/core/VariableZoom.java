/*
 * Value object for a zoom setting, made of a maximum zoom and a list of ratios; equality, hashing
 * and text all use both fields.
 */
package app.core;

import java.util.List;

public final class VariableZoom extends AbstractMarker2 {
    public final int maxZoom;
    public final List zoomRatios;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof VariableZoom) {
            VariableZoom otherZoom = (VariableZoom) other;
            // Preconditions2.equal compares the ratio lists, so two separate but equal lists
            // compare as equal.
            if (this.maxZoom == otherZoom.maxZoom && Preconditions2.equal(this.zoomRatios, otherZoom.zoomRatios)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.maxZoom;
        // Multiplies by 31 and uses 0 for a null list; e.g. maxZoom 2 with a null list gives 62.
        result = result * 31 + (this.zoomRatios != null ? this.zoomRatios.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Zoom.VariableZoom(maxZoom=" + this.maxZoom + ", zoomRatios=" + this.zoomRatios + ')';
    }

    public VariableZoom(int maxZoom, List zoomRatios) {
        this.maxZoom = maxZoom;
        this.zoomRatios = zoomRatios;
    }
}
