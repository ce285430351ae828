/*
 * Abstract base carrying one immutable enabled flag fixed at construction.
 */
package app.core;

public abstract class BooleanConfig {
	public final boolean enabled;
	public BooleanConfig(boolean enabled) {
		this.enabled = enabled;
	}
}
