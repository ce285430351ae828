/*
 * Two levels, PERFORMANCE and COMPATIBLE, carrying the codes 0 and 1 in value.
 */
package app.core;

public enum StabilityLevel {
    PERFORMANCE(0),
    COMPATIBLE(1);

    public final int value;

    StabilityLevel(int i) {
        this.value = i;
    }
}
