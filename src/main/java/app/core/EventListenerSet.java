/*
 * Joins the CombinedFeature and BooleanSuspendFunction contracts into one interface type.
 */
package app.core;

public interface EventListenerSet extends CombinedFeature, BooleanSuspendFunction {}
