/*
 * Declares no members of its own and only extends ItemsSource.
 */
package app.core;

public interface ProfileCallbacks extends ItemsSource {
}
