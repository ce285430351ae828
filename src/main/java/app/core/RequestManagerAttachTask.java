package app.core;

/**
 * The step of the Glide RequestManager copy that attaches the manager to its lifecycle on the
 * main thread; it stood as kind 19 of TaskRunner2 in the first commit and was moved here, unchanged,
 * so that TaskRunner2 (on the start path) no longer reaches the RequestManager copy, which nothing
 * in the app builds (images load through the served Glide).
 */
public final class RequestManagerAttachTask implements Runnable {
    public final RequestManager target;

    public RequestManagerAttachTask(RequestManager target) {
        this.target = target;
    }

    @Override
    public void run() {
        RequestManager manager = target;
        manager.lifecycle.onAttach(manager);
    }
}
