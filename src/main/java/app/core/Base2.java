/*
 * Empty abstract base type with no members; subclasses supply any behavior.
 */
package app.core;

public abstract class Base2 {
}
