package app.core;

/** Called when a stream completes; error is null on a normal end. */
public interface ByteHandler {
    void onComplete(Throwable error);
}
