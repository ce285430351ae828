package app.core;

/** Something that has a name to show. */
public interface LabelSource {

    String getName();
}
