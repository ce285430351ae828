package app.core;

/**
 * Work that completes a future through the completer it is handed (ViewDragCallback.create runs
 * it at once). The answer is a label of the work, kept for the future's description.
 */
public interface ResultConsumer {
    Object attachCompleter(CancellationToken completer) throws Exception;
}
