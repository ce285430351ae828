/*
 * Declares one method that supplies an array of RolloutStatus entries.
 */
package app.core;

public interface RuleSource {
    RolloutStatus[] getRules();
}
