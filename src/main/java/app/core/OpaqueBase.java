/*
 * Empty abstract base class that adds nothing beyond Object.
 */
package app.core;

public abstract class OpaqueBase {
}
