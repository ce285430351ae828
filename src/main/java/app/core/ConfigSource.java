/*
 * Exposes a title, a subtitle and a selected state on top of KotlinClass and Annotated.
 */
package app.core;

public interface ConfigSource extends KotlinClass, Annotated {
    String getTitle();

    String getSubtitle();

    boolean isSelected();
}
