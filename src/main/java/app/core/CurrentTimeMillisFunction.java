package app.core;

public final class CurrentTimeMillisFunction extends FunctionBase implements ValueProvider3 {
    /**
     * Shared instance; arity 0 matches the no-argument signature currentTimeMillis()J.
     */
    public static final CurrentTimeMillisFunction CURRENT_TIME_MILLIS = new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object getValue5Func() {
        return System.currentTimeMillis();
    }
}
