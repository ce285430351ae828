/*
 * Lists four kinds of callable member, each with a fixed integer code that getValue returns for
 * numeric lookups.
 */
package app.core;

public enum CallableMemberKind implements IntProvider2 {
    DECLARATION(0),
    FAKE_OVERRIDE(1),
    DELEGATION(2),
    SYNTHESIZED(3);

    public final int code;

    CallableMemberKind(int i) {
        this.code = i;
    }

    @Override // app.core.IntProvider2
    public final int getValue() {
        return this.code;
    }
}
