package app.core;

/** InternalUtil: written from what its callers use. */
public class InternalUtil {
    public static Charset CHARSET;
}
