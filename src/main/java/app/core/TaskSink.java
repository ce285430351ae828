package app.core;

/**
 * Schedules the upload work of a transport context: attempt is the attempt number, and force
 * schedules it even when work for that context is already pending.
 */
public interface TaskSink {
    void schedule(TransportContext context, int attempt, boolean force);
}
