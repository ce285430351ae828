/*
 * Adds no members of its own beyond those inherited from BaseListener2.
 */
package app.core;

public interface DetailsContract extends BaseListener2 {
}
