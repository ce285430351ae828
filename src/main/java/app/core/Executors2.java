package app.core;

import java.util.concurrent.Executor;

/**
 * An executor that runs each task at once on the calling thread, for work that is quick and may
 * run wherever a future completes. The kind tells which holder made it; the shared one is
 * {@link #instance}.
 */
public final class Executors2 implements Executor {
    public static volatile Executors2 instance;

    public final int kind;

    public Executors2(int kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
