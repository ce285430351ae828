/*
 * Future task that orders itself for priority queues. High-priority tasks sort first, and within
 * one priority the task created earlier wins by a global sequence number taken at construction.
 * Both constructors log an error when that number reaches Long.MAX_VALUE. Any exception the task
 * completes with is logged under its name before being stored.
 */
package app.core;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PriorityTask extends FutureTask implements Comparable {
    public final TaskExecutor2 executor;
    public final boolean isHighPriority;
    public final String taskName;
    /**
     * Drawn from a shared atomic counter during field initialization, before either constructor
     * body runs, so tasks get increasing numbers in creation order.
     */
    public final long sequenceNumber = TaskExecutor2.taskCounter.getAndIncrement();

    public PriorityTask(TaskExecutor2 taskExecutor2, Runnable runnable, boolean isHighPriority, String taskName) {
        super(runnable, null);
        Objects.requireNonNull(taskExecutor2);
        this.executor = taskExecutor2;
        this.taskName = taskName;
        this.isHighPriority = isHighPriority;
        // Only the exact value Long.MAX_VALUE is reported. The counter's next value wraps to
        // Long.MIN_VALUE.
        if (this.sequenceNumber == Long.MAX_VALUE) {
            ConnectionLog connectionLog = ((AppServices) taskExecutor2.services).log;
            AppServices.ensureInitialized(connectionLog);
            connectionLog.errorChannel.logMessage("Tasks index overflow");
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        PriorityTask priorityTask = (PriorityTask) obj;
        boolean otherHighPriority = priorityTask.isHighPriority;
        boolean ownHighPriority = this.isHighPriority;
        // Priority is compared first: a high-priority task returns -1 against a normal one
        // whatever their sequence numbers.
        if (ownHighPriority != otherHighPriority) {
            return ownHighPriority ? -1 : 1;
        }
        long ownIndex = this.sequenceNumber;
        long otherIndex = priorityTask.sequenceNumber;
        // Same priority: the lower sequence number comes first, so 5 against 9 gives -1 and 9
        // against 5 gives 1.
        if (ownIndex < otherIndex) {
            return -1;
        }
        if (ownIndex > otherIndex) {
            return 1;
        }
        // Equal numbers are reached only when two tasks share an index, so a warning is logged
        // before reporting them as equal.
        ConnectionLog connectionLog = ((AppServices) this.executor.services).log;
        AppServices.ensureInitialized(connectionLog);
        connectionLog.warningChannel.logWithValue(Long.valueOf(this.sequenceNumber), "Two tasks share the same index. index");
        return 0;
    }

    @Override // java.util.concurrent.FutureTask
    public final void setException(Throwable throwable) {
        ConnectionLog connectionLog = ((AppServices) this.executor.services).log;
        AppServices.ensureInitialized(connectionLog);
        // Logs before delegating, so the failure is recorded under the task name. That name is the
        // caller's for runnable tasks and a fixed message for callable ones.
        connectionLog.errorChannel.logWithValue(throwable, this.taskName);
        super.setException(throwable);
    }

    public PriorityTask(TaskExecutor2 taskExecutor2, Callable callable, boolean isHighPriority) {
        super(callable);
        Objects.requireNonNull(taskExecutor2);
        this.executor = taskExecutor2;
        this.taskName = "Task exception on worker thread";
        this.isHighPriority = isHighPriority;
        if (this.sequenceNumber == Long.MAX_VALUE) {
            ConnectionLog connectionLog = ((AppServices) taskExecutor2.services).log;
            AppServices.ensureInitialized(connectionLog);
            connectionLog.errorChannel.logMessage("Tasks index overflow");
        }
    }
}
