/*
 * Four variance kinds, each exposing a fixed int from 0 for IN to 3 for STAR.
 */
package app.core;

public enum Variance implements IntProvider2 {
    IN(0),
    OUT(1),
    INV(2),
    STAR(3);

    public final int value;

    private Variance(int value2) {
        this.value = value2;
    }

    @Override // app.core.IntProvider2
    public final int getValue() {
        return this.value;
    }
}
