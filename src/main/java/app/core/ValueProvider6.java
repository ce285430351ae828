/*
 * Exposes one getter returning an Annotations value.
 */
package app.core;

public interface ValueProvider6 {
    Annotations getData();
}
