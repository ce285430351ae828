package app.core;

/** GeneratedMessageBase: written from what its callers use. */
public class GeneratedMessageBase {
    public Object dynamicMethod(int a0) { return null; }
    public static void registerDefaultInstance(Class a0, SettingsMessage a1) {}
}
