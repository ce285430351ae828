/*
 * Marker interface that only extends TagBase and adds no members.
 */
package app.core;

public interface Marker37 extends TagBase {
}
