package app.core;

/** ModelType: written from what its callers use. */
public class ModelType {
    public static Object TYPE_THICK;
    public static Object TYPE_THIN;
}
