/*
 * Declares an interface that adds no members to those it inherits from TagBase.
 */
package app.core;

public interface ExtendedCallbackSource extends TagBase {}
