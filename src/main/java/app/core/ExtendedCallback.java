/*
 * Declares an interface that inherits BaseListener2 and adds no members.
 */
package app.core;

public interface ExtendedCallback extends BaseListener2 {
}
