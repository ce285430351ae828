package app.core;

/**
 * A field of bits inside an int of flags: width is where it starts, height how many bits it takes.
 * Kind is kept from AsciiGrid's constructor form, which these fields used before.
 */
public abstract class FlagField {
    public final int height;
    public final int kind;
    public final int width;

    public FlagField(int width, int height, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
    }
}
