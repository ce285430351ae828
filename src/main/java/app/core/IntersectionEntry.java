package app.core;

/** A part of a simple Kotlin type in the type checker's model (ElementTable.getChildFor). */
public interface IntersectionEntry {
}
