package app.core;

import java.util.Map;

/** DefaultEntries: written from what its callers use. */
public class DefaultEntries {
    public static Map map;
}
