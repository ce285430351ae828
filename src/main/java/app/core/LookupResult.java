package app.core;

/** What a scope visitor's lookup gives back. */
public interface LookupResult {
}
