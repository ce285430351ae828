/*
 * Declares a single method, create, which hands back an Object.
 */
package app.core;

public interface Factory {
    Object create();
}
