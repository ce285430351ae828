/*
 * Returns a KotlinTypeBase for a TypeDescriptor key and reports whether the processor is active.
 */
package app.core;

public interface RequestProcessor {

    KotlinTypeBase obtain(TypeDescriptor key);

    boolean isActive();
}
