/*
 * Interface combining CoroutineScope2 and SecondaryType that declares no members of its own.
 */
package app.core;

public interface CompositeType2 extends CoroutineScope2, SecondaryType {
}
