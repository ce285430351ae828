/*
 * Base type for anything that supplies a text label through getLabel.
 */
package app.core;

public abstract class Labeled {
    public abstract String getLabel();
}
