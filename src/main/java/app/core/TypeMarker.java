package app.core;

/** Marks a Kotlin type as the type checker's tables see it; the tables take it and give it back. */
public interface TypeMarker {
}
