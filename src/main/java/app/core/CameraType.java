package app.core;

/**
 * A declaration visibility (private, protected, internal, public ...). Visibilities compare by
 * rank where that is defined; compareTo returns null when two cannot be compared.
 */
public abstract class CameraType {

    public final String name;
    public final boolean isPublicAPI;

    protected CameraType(String name, boolean isPublicAPI) {
        this.name = name;
        this.isPublicAPI = isPublicAPI;
    }

    /** Positive when this visibility is wider than the other, 0 when equal, null when unordered. */
    public Integer compareVisibility(CameraType visibility) {
        return VisibilityTable.INSTANCE.compareRanks(this, visibility);
    }

    public final Integer compareTo(CameraType visibility) {
        return compareVisibility(visibility);
    }

    /** The text shown for this visibility. */
    public String describe() {
        return name;
    }

    /** The visibility this one is treated as when checking access; by default itself. */
    public CameraType getParent() {
        return this;
    }

    @Override
    public final String toString() {
        return describe();
    }
}
