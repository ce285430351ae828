/*
 * Declares a single close operation, taking no arguments, for implementers to provide.
 */
package app.core;

public interface ClosableResource {
   void close();
}
