/*
 * Single-method predicate that decides whether two MemberContainer values count as equivalent.
 */
package app.core;

public interface EquivalenceChecker {
    boolean areEquivalent(MemberContainer memberContainer, MemberContainer classInfo);
}
