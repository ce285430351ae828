/*
 * Empty abstract base class that declares no members or behavior.
 */
package app.core;

public abstract class ExtensionBase {}
