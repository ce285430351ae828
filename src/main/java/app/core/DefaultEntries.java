package app.core;

import java.util.*;

/** DefaultEntries: written from what its callers use. */
public class DefaultEntries {
    public static Map map;
}
