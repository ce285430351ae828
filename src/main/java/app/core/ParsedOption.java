/*
 * Holds a search text with its case-sensitive and whole-word flags; the text is not null-checked.
 */
package app.core;

public final class ParsedOption {
    public final boolean caseSensitive;
    public final boolean wholeWord;
    public final String text;

    public ParsedOption(String str, boolean caseSensitive, boolean wholeWord) {
        this.caseSensitive = caseSensitive;
        this.wholeWord = wholeWord;
        this.text = str;
    }
}
