/*
 * Declares an interface that adds no members to TagBase.
 */
package app.core;

public interface ExtraQuirkHolder extends TagBase {
}
