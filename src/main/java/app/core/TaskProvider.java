/*
 * Exposes a single getter that returns a Hook object.
 */
package app.core;

public interface TaskProvider {
    Hook getTask();
}
