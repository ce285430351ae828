package app.core;

/** Sends one remote call on a connected client and settles the given completer with its answer. */
public interface RemoteCallHandler {
    void sendTransaction(Object client, Object completer);
}
