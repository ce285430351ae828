/*
 * Four levels whose ordinal and compareTo follow declaration order, IMMEDIATE at 0 through LOW at
 * 3.
 */
package app.core;

public enum Priority {
    IMMEDIATE,
    HIGH,
    NORMAL,
    LOW
}
