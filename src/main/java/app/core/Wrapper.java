/*
 * Holds a single EditTarget in a final field.
 */
package app.core;

public final class Wrapper {
    public final EditTarget delegate;

    public Wrapper(EditTarget editTarget) {
        this.delegate = editTarget;
    }
}
