package app.core;

public final class NullResultFunction implements TernaryCombiner {
    public static final NullResultFunction INSTANCE = new NullResultFunction();

    /**
     * All three arguments are ignored. UnitSingleton.INSTANCE is always returned.
     */
    @Override
    public final Object combine(final Object obj, final Object obj2, final Object obj3) {
        return UnitSingleton.INSTANCE;
    }
}
