package app.core;

/** n9: written from what its callers use. */
public interface n9 {
}
