/*
 * Immutable pair of two strings, kept exactly as given, nulls included.
 */
package app.core;

public final class StringPair {
    public final String first;
    public final String second;

    public StringPair(String str, String str2) {
        this.first = str;
        this.second = str2;
    }
}
