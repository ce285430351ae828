/*
 * Three directions, each with a fixed integer (0, 1, 2) that getValue returns through
 * IntProvider2.
 */
package app.core;

public enum Direction implements IntProvider2 {
    IN(0),
    OUT(1),
    INV(2);

    public final int number;

    Direction(int number) {
        this.number = number;
    }

    @Override
    public final int getValue() {
        return this.number;
    }
}
