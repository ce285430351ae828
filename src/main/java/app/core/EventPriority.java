package app.core;

/** EventPriority: written from what its callers use. */
public enum EventPriority {
    VERY_LOW, DEFAULT;
}
