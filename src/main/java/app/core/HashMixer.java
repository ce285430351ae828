package app.core;

public abstract class HashMixer {
    public static int scramble(final int value) {
        // Multiply, rotate left 15, multiply; int overflow wraps silently.
        return Integer.rotateLeft(value * 0xcc9e2d51, 15) * 0x1b873593;
    }

    /** Scrambles the hash code of an object; null hashes as 0. */
    public static int smearedHash(final Object object) {
        return scramble(object == null ? 0 : object.hashCode());
    }
}
