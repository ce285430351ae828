package app.core;

/**
 * The table ConfigTables, under another name: callers of either name read the same entries.
 */
public class FieldLimits extends ConfigTables {
}
