/*
 * Pairs a character with the kind value passed to ImageOrientation.
 */
package app.core;

public final class CharKey extends ImageOrientation {
    public final char symbol;

    public CharKey(char symbol, int kind) {
        super(kind);
        this.symbol = symbol;
    }
}
