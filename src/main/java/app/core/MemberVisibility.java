/*
 * Lists the five visibility outcomes a reflected member can be given.
 */
package app.core;

public enum MemberVisibility {
   HIDDEN,
   VISIBLE,
   DEPRECATED_LIST_METHODS,
   NOT_CONSIDERED,
   DROP;
}
