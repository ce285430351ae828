/*
 * Named checks on a function descriptor's value parameters: kind 0 requires none, and any other
 * kind requires exactly one.
 */
package app.core;

public final class ValueParameterCount extends NamedValue {
    public final int kind;

    public ValueParameterCount(String name, int kind) {
        super(name, 1);
        this.kind = kind;
    }

    @Override
    public final boolean accepts(FunctionDescriptor function) {
        switch (kind) {
            case 0:
                return function.getValueParameters().isEmpty();
            default:
                return function.getValueParameters().size() == 1;
        }
    }

    /**
     * Each name string is the message that describes the rule its check enforces.
     */
    public static final ValueParameterCount NO_PARAMETERS = new ValueParameterCount("must have no value parameters", 0);
    public static final ValueParameterCount SINGLE_PARAMETER = new ValueParameterCount("must have a single value parameter", 1);
}
