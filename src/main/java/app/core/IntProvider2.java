/*
 * Declares one method that supplies an int value to callers.
 */
package app.core;

public interface IntProvider2 {
    int getValue();
}
