package app.core;

/** s13: written from what its callers use. */
public interface s13 {
    static boolean length() { return false; }
    static boolean startsWith(Object a0) { return false; }
    static boolean matches(Object a0) { return false; }
    boolean length = false;
}
