/*
 * A single-method interface whose get returns a value of type T.
 */
package app.core;

public interface Supplier<T>
{
    T get();
}
