package app.core;

/** ConsentParser: written from what its callers use. */
public class ConsentParser {
    public static Object parse(Object a0) { return null; }
}
