/*
 * Interface that adds no members to IntList and serves as a distinct type.
 */
package app.core;

public interface ExtendedContract extends IntList {}
