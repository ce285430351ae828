package app.core;

/**
 * Trace section names in the form the system accepts (TraceHelper's truncation).
 */
public final class TraceSectionNames {

    private TraceSectionNames() {
    }

    public static String format(String name) {
        return TraceHelper.truncatedName(name);
    }
}
