package app.core;

/** BitGrid: written from what its callers use. */
public class BitGrid {
    public int height;
    public boolean get(int a0, int a1) { return false; }
    public int width;
    public void flip(int a0, int a1) {}
}
