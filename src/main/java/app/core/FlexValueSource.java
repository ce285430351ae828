package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/** Attaches the completer of a future to the object that will complete it; returns a description for toString. */
public interface FlexValueSource {
    Object attachCompleter(CallbackToFutureAdapter.Completer completer);
}
