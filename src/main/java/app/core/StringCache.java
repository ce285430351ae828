/*
 * Holds one volatile static string, so a write is seen by later reads on every thread.
 */
package app.core;

public abstract class StringCache {

    public static volatile String cachedString;

    static {
        StringDecoder.decode(-124498001698497L);
        StringDecoder.decode(-124558131240641L);
    }
}
