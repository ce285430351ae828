package app.core;

/**
 * The table ResourceKeys, under another name: callers of either name read the same entries.
 */
public class Constants extends ResourceKeys {
}
