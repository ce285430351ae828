package app.core;

/** What a task source hands out about its task. */
public interface TaskInfo {
}
