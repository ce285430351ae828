/*
 * Value pair of width and height markers, compared on both fields through Preconditions2.areEqual;
 * EMPTY pairs two ZeroMarker instances.
 */
package app.core;

public final class Size2 {

    public Size2(AbstractMarker6 width, AbstractMarker6 height) {
        this.width = width;
        this.height = height;
    }

    public final AbstractMarker6 width;
    public final AbstractMarker6 height;

    public static final Size2 EMPTY = new Size2(ZeroMarker.INSTANCE, ZeroMarker.INSTANCE);

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Size2)) return false;

        Size2 o = (Size2) other;
        if (Preconditions2.areEqual(width, o.width) == false) return false;
        return Preconditions2.areEqual(height, o.height) != false;
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here. The sum is taken as a long and cut to int; for
        // example, width hash 1 and height hash 2 give 31 + 2 = 33.
        long result = width.hashCode();
        result = 31 * result + height.hashCode();
        return (int) result;
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ')';
    }
}
