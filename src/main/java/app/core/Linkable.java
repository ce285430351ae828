/*
 * Contract for objects that accept another Linkable through one link call.
 */
package app.core;

public interface Linkable {
    void link(Linkable linkable);
}
