package app.core;

/**
 * The table ResponseCodes, under another name: callers of either name read the same entries.
 */
public class StringKeys extends ResponseCodes {
}
