/*
 * Adds to Callable2 a getter returning a ConfigListener.
 */
package app.core;

public interface ReflectionOwner extends Callable2 {
    ConfigListener getClassInfo();
}
