/*
 * Reads a LabelSource's name once at construction and reports that stored name as this object's
 * label.
 */
package app.core;

public final class NameHolder extends Labeled {
    public final LabelSource labelSource;
    public final String name;

    public NameHolder(LabelSource labelSource) {
        this.labelSource = labelSource;
        this.name = labelSource.getName();
    }

    @Override
    public final String getLabel() {
        return this.name;
    }
}
