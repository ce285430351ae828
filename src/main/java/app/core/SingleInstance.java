/*
 * Enum with a single constant, INSTANCE.
 */
package app.core;

public enum SingleInstance { INSTANCE; }
