/*
 * Two constants telling whether a member is declared or inherited.
 */
package app.core;

public enum MemberOrigin
{
    DECLARED,
    INHERITED
}
