package app.core;

/** The result of the application's start-up task, as CountLimitLibraryRoles and CounterController hold it; they call nothing on it. */
public interface TaskExecutor {
}
