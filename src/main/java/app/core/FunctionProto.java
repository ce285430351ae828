package app.core;

/** FunctionProto: written from what its callers use. */
public class FunctionProto {
    public static Object DEFAULT_INSTANCE;
}
