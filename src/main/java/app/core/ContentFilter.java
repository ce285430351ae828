/*
 * Declares one test deciding whether a given Name is accepted.
 */
package app.core;

public abstract class ContentFilter {
	public abstract boolean accepts(Name name);
}
