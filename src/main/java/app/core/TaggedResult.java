/*
 * Carries a value, a message and an optional index. The three-argument constructor sets hasIndex
 * to true; the two-argument one sets it to false and the index to 0.
 */
package app.core;

public final class TaggedResult extends ImageOrientation {
    public final boolean hasIndex;
    public final int index;
    public final String message;

    public TaggedResult(int value, int index, String message) {
        super(value);
        this.hasIndex = true;
        this.index = index;
        this.message = message;
    }

    public TaggedResult(String message, int value) {
        super(value);
        this.message = message;
        this.hasIndex = false;
        this.index = 0;
    }
}
