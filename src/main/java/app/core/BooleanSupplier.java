/*
 * Supplies a Boolean on demand; the boxed return type allows null as a result.
 */
package app.core;

public interface BooleanSupplier {

	Boolean get();
}
