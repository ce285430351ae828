/*
 * Memberless interface that serves only as a type to tag classes with.
 */
package app.core;

public interface Tagged {
}
