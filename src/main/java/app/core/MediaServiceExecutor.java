package app.core;

/** Turns a finished task into the status value that follows from it (CountLimitLibraryRoles.resolveStatusCode). */
public interface MediaServiceExecutor {
    Object resolveStatusCode(Task2 task2);
}
