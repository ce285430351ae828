package app.core;

/** The dynamic form of a flexible Kotlin type in the type checker's model (ElementTable.getDetail). */
public interface FlexibleDetail {
}
