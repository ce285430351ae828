package app.core;

import java.util.concurrent.ExecutorService;

/** An ExecutorService that hands every call on to another one. */
public class DelegatingExecutor extends ExecutorServiceWrapper {
    public final ExecutorService delegate;

    public DelegatingExecutor(ExecutorService delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
