/*
 * Declares a readiness check and a getter that returns a TaskInfo.
 */
package app.core;

public interface TaskSource {

    boolean isReady();

    TaskInfo getTask();
}
