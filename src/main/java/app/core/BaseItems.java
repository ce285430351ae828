package app.core;

/** BaseItems: written from what its callers use. */
public interface BaseItems {
}
