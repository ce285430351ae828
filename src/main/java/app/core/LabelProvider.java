/*
 * Abstract source of a single display label string.
 */
package app.core;

public abstract class LabelProvider {
    public abstract String getLabel();
}
