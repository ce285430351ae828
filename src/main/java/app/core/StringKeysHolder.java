package app.core;

/**
 * The table StringTables2, under another name: callers of either name read the same entries.
 */
public class StringKeysHolder extends StringTables2 {
}
