/*
 * Merges the ConfigListener and Transform2 contracts into one interface type.
 */
package app.core;

public interface CombinedEventSource extends ConfigListener, Transform2 {}
