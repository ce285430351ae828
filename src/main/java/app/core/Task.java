/*
 * Single-method unit of work that takes no arguments and returns nothing.
 */
package app.core;

public interface Task {
    void run();
}
