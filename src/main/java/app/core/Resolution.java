/*
 * Immutable width and height pair that is compared and hashed by value.
 */
package app.core;

public final class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resolution)) {
            return false;
        }
        Resolution other = (Resolution) obj;
        return this.width == other.width && this.height == other.height;
    }

    @Override
    public final int hashCode() {
        // Mixes both fields so that equal sizes hash alike: 1920 by 1080 gives 1920 * 31 + 1080 =
        // 60600.
        return this.width * 31 + this.height;
    }

    @Override
    public final String toString() {
        return "Resolution(width=" + width + ", height=" + height + ")";
    }
}
