package app.core;

/** FormatInfo: written from what its callers use. */
public class FormatInfo {
    public static FormatInfo decode(Object a0, Object a1) { return null; }
    public int maskPattern;
}
