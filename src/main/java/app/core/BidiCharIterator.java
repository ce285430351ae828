/*
 * Steps backwards through a character sequence from a caller-set index and returns the Unicode
 * bidirectional type of each code point, treating a surrogate pair as one unit. A static table
 * caches Character.getDirectionality for code units below 0x700.
 */
package app.core;

/**
 * Reads the bidirectional character types of a text backwards.
 */
public final class BidiCharIterator {
    public static final byte[] DIRECTIONALITY_TABLE = new byte[0x700];
    static {
        for (int i = 0; i < DIRECTIONALITY_TABLE.length; i++) {
            DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence sequence;
    public final int limit;
    public int index;
    public char currentChar;

    public BidiCharIterator(CharSequence sequence) {
        this.sequence = sequence;
        limit = sequence.length();
    }

    /**
     * index must be above zero; it starts at zero, so the caller sets it first, or charAt(-1)
     * throws.
     */
    public final byte previousDirectionality() {
        currentChar = sequence.charAt(index - 1);

        if (Character.isLowSurrogate(currentChar)) {
            int codePoint = Character.codePointBefore(sequence, index);
            index -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }

        index--;
        return (currentChar < DIRECTIONALITY_TABLE.length)
                ? DIRECTIONALITY_TABLE[currentChar]
                : Character.getDirectionality(currentChar);
    }
}
