/*
 * Lets an object expose the Property2 holder it keeps, through one accessor.
 */
package app.core;

public interface HolderProvider {
    Property2 getHolder();
}
