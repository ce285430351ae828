/*
 * Callback that builds an object from a Firebase ComponentContainer.
 */
package app.core;

import com.google.firebase.components.ComponentContainer;

public interface LongValueParser {
	public Object parse(ComponentContainer environment);
}
