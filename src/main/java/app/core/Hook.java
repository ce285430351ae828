/*
 * Declares no members of its own and adds nothing beyond what HookBase declares.
 */
package app.core;

public interface Hook extends HookBase {
}
