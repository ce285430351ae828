/*
 * Holds a grid's width, height and kind, leaves pixel access to subclasses through getBytes and
 * fillRow, and for kind 1 renders the grid as text one row at a time.
 */
package app.core;

public abstract class AsciiGrid {
    public final int height;
    public final int kind;
    public final int width;

    public static BitFlagSpec createEmpty() {
        return new BitFlagSpec(0, 1, 0);
    }

    /**
     * Size is width plus height, so a 3 by 4 grid gives a spec of size 7.
     */
    public static BitFlagSpec expand(AsciiGrid source) {
        int newSize = source.width + source.height;
        return new BitFlagSpec(newSize, 1, 0);
    }

    public abstract byte[] getBytes();

    public abstract byte[] fillRow(int y, byte[] rowBuffer);

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                int width = this.width;
                byte[] row = new byte[width];
                int height = this.height;
                // Capacity reserves one extra character per row for the newline.
                StringBuilder sb = new StringBuilder((width + 1) * height);
                for (int y = 0; y < height; y++) {
                    // The returned array is kept because fillRow may hand back a buffer other than
                    // the one passed in.
                    row = fillRow(y, row);
                    for (int x = 0; x < width; x++) {
                        // Bytes are read unsigned and bucketed into four shades, so 0x10 (16)
                        // becomes '#' and 0xC8 (200) becomes a space.
                        sb.append(((int) row[x] & 0xFF) < 64 ? '#' : ((int) row[x] & 0xFF) < 128 ? '+' : ((int) row[x] & 0xFF) < 192 ? '.' : ' ');
                    }
                    sb.append('\n');
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public AsciiGrid(int width, int height, int kind) {
        this.kind = kind;
        this.width = width;
        this.height = height;
    }
}
