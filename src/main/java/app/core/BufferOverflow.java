/*
 * Three named constants, SUSPEND, DROP_OLDEST and DROP_LATEST, with no fields or behavior.
 */
package app.core;

public enum BufferOverflow {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
