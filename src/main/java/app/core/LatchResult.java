package app.core;

/**
 * A variable that a lambda assigns in place (kotlin's Ref.ObjectRef under the copies' name: ExtendedTimestampParser
 * sets a zip entry's times in it while reading the extended timestamp field).
 */
public final class LatchResult {
    public Object value;
}
