package app.core;

/**
 * A supplier with no arguments whose single method can return any object.
 */
public interface Producer2 {
    Object get2();
}
