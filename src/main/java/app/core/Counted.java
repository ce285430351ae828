/*
 * Declares one method, count, which returns an integer count.
 */
package app.core;

public interface Counted {
    int count();
}
