package app.core;

/** Base of the sources that wrap another source. */
public abstract class SourceBase {
}
