package app.core;

/** How a callable's arguments are given: by name (an omitted one is null) or by position. */
public enum CallMode {
    CALL_BY_NAME,
    POSITIONAL_CALL
}
