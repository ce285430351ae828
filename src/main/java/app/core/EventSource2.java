package app.core;

/** EventSource2: written from what its callers use. */
public interface EventSource2 {
}
