package app.core;

/** Where coroutines are started: it gives their context. */
public interface CoroutineScope2 {
    Transformer getContext();
}
