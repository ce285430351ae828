package app.core;

/** A captured Kotlin type, in the type checker's model (ElementTable.find). */
public interface IntersectionPart {
}
