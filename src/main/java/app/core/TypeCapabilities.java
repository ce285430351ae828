package app.core;

/** A list of Kotlin type arguments in the type checker's model (ElementTable.getTeam, getItemAt, countOf). */
public interface TypeCapabilities {
}
