/*
 * Marker type that extends ResultListener2 and declares nothing of its own.
 */
package app.core;

public interface BaseListener
extends ResultListener2 {
}
