package app.core;

/** HashComputer: written from what its callers use. */
public class HashComputer {
    public HashComputer(int a0) {}
    protected HashComputer() {}
    public static Object computeHash(Object a0, Object a1) { return null; }
    public static String compute(Object a0, Object a1) { return null; }
    public Object getStore() { return null; }
    public String computeKey() { return null; }
    public Object createStateHolder() { return null; }
    public String describeLevel() { return null; }
    public DisplayLabel toDisplay() { return null; }
}
