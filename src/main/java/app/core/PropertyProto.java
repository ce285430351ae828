package app.core;

/** PropertyProto: written from what its callers use. */
public class PropertyProto {
    public static Object DEFAULT_INSTANCE;
}
