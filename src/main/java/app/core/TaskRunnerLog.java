package app.core;

/**
 * The task log line of the copy's okhttp task runner (moved here from BufferUtil so that its byte
 * helpers compile; its only callers are in LibraryCopyTasks). It needs the copy's task queue and
 * logger holder, which aren't written, so it stays out of the build.
 */
public final class TaskRunnerLog {
    private TaskRunnerLog() {
    }

    public static final void logRequest(final ScheduledTask3 task,
                                        final LogTag tag, final String message) {
        // The message is padded to 22 characters so task names line up in the log.
        LoggerHolder.LOGGER.fine(tag.name + " " + String.format("%-22s", new Object[]{message}) + ": " + task.name);
    }
}
