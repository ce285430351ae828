package app.core;

/** ResultItem: written from what its callers use. */
public interface ResultItem {
}
