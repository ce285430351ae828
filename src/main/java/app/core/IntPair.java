/*
 * Mutable holder for two public int values that default to zero.
 */
package app.core;

public class IntPair {
    public int first;
    public int second;
}
