/*
 * Contract for objects that can return a Copyable copy of themselves.
 */
package app.core;

public interface Copyable {
    Copyable copy();
}
