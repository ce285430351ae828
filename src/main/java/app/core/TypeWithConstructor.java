/*
 * Interface for member containers that also expose a LockHandle through getConstructor.
 */
package app.core;

public interface TypeWithConstructor extends MemberContainer, Marker21 {
    LockHandle getConstructor();
}
