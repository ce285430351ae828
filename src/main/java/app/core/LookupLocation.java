package app.core;

/** Why a scope is asked for a name; lookups that are not tracked give one of these. */
public enum LookupLocation {
    WHEN_GET_SUPER_MEMBERS
}
