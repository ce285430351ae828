package app.core;

import java.nio.charset.Charset;

/** InternalUtil: written from what its callers use. */
public class InternalUtil {
    public static Charset CHARSET;
}
