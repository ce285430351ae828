package app.core;

/** Attaches the completer of a future to the object that will complete it; returns a description for toString. */
public interface FlexValueSource {
    Object attachCompleter(FutureCompleter completer);
}
