package app.core;

/** TextFormatter: written from what its callers use. */
public class TextFormatter {
    public static boolean isNumeric(Object a0) { return false; }
    public static void appendField(Object a0, Object a1, Object a2, Object a3) {}
    public static String resolveFilterType(Object a0, Object a1, Object a2) { return null; }
    public static void appendMessage(Object a0, Object a1, Object a2, Object a3) {}
    public static void closeBlock(Object a0, Object a1) {}
    public static Object nullToEmpty(Object a0) { return null; }
    public Object appServices;
    public void appendFilterItem(StringBuilder a0, int a1, FilterItem a2) {}
}
