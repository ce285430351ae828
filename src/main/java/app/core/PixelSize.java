/*
 * Holds a strictly positive pixel count, compares by that count and prints as the bare number.
 */
package app.core;

public final class PixelSize extends AbstractMarker6 {
    public final int pixels;

    public PixelSize(int i) {
        this.pixels = i;
        // Zero and negative counts are rejected, so new PixelSize(0) throws.
        if (!(i > 0)) {
            throw new IllegalArgumentException("px must be > 0.");
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PixelSize) || this.pixels != ((PixelSize) obj).pixels) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The count itself is the hash, which matches equals for equal counts.
        return this.pixels;
    }

    @Override
    public String toString() {
        return String.valueOf(this.pixels);
    }
}
