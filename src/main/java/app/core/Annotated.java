package app.core;

/** Something that can carry annotations. */
public interface Annotated {
}
