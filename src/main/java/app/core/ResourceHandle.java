/*
 * Marks a handle type as Closeable without adding members.
 */
package app.core;

import java.io.Closeable;

public interface ResourceHandle extends Closeable {
}
