/*
 * An AbstractFlags subtype carrying one integer position fixed at construction.
 */
package app.core;

public final class PositionedChange extends AbstractFlags {
    public final int position;

    public PositionedChange(int i) {
        this.position = i;
    }
}
