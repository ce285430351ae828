/*
 * Immutable holder of a FirstComponent and a SecondComponent, constructed first then second.
 */
package app.core;

public final class Pair3 {
    public final SecondComponent secondValue;
    public final FirstComponent firstValue;

    public Pair3(FirstComponent first, SecondComponent second) {
        this.secondValue = second;
        this.firstValue = first;
    }
}
