/*
 * Abstract subtype of the standard CancellationException that adds no members, so only subclasses
 * can be created.
 */
package app.core;

import java.util.concurrent.CancellationException;

public abstract class CancelledException extends CancellationException {
}
