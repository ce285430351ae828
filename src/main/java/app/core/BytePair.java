/*
 * Holds two byte arrays, storing the given references as they are.
 */
package app.core;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
