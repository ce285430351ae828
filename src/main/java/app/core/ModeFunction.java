/*
 * Script function whose result depends only on the variant fixed at construction, since invoke
 * ignores both its scope and its argument list.
 */
package app.core;

import java.util.List;

public final class ModeFunction extends ScriptFunction {
    public final int variant;

    public ModeFunction(String str, int i) {
        super(str);
        this.variant = i;
    }

    @Override // app.core.ScriptFunction
    public final Candidate invoke(Scope2 scope2, List list) {
        // Variant 0 and any unknown value return UNDEFINED, variants 1 and 2 return this function
        // itself, and variant 3 returns the number 0.
        switch (this.variant) {
            case 0:
                return Candidate.UNDEFINED;
            case 1:
                return this;
            case 2:
                return this;
            case 3:
                return new NumberValue(0.0d);
            default:
                return Candidate.UNDEFINED;
        }
    }
}
