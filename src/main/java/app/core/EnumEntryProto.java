package app.core;

/** EnumEntryProto: written from what its callers use. */
public class EnumEntryProto {
    public static Object DEFAULT_INSTANCE;
}
