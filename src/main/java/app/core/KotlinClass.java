package app.core;

/** Marks a Kotlin class as seen through reflection. */
public interface KotlinClass {
}
