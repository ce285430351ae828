/*
 * Abstract ChainLink implementation that adds no members of its own.
 */
package app.core;

public abstract class ChainHandler implements ChainLink {
}
