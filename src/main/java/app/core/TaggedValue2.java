/*
 * Holds an immutable label and flag whose text form depends on kind: kind 0 prints the braced
 * label followed by the flag, such as {Savings}true, and other kinds use Object's default.
 */
package app.core;

public final class TaggedValue2 {
    public final int kind;
    public final String label;
    public final boolean enabled;

    public TaggedValue2(boolean pSection, String pLabel, int mode) {
        this.kind = mode;
        this.label = pLabel;
        this.enabled = pSection;
    }

    public String toString() {
        switch(this.kind) {
            case 0:
                return "{" + this.label + "}" + this.enabled;
            default:
                return super.toString();
        }
    }
}
