package app.core;

import java.util.regex.Pattern;

/** PendingEntry: written from what its callers use. */
public class PendingEntry {
    public PendingEntry(Object a0, Object a1) {}
    protected PendingEntry() {}
    public static Pattern ENTRY_PATTERN;
}
