package app.core;

/** The source element a queued request refers to. */
public interface SourceElement {
}
