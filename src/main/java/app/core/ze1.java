package app.core;

/** A table of qualified names that a name resolver reads. */
public interface ze1 {
}
