/*
 * Singleton whose only behavior is printing as "kotlin.Unit"; INSTANCE is created once when the
 * class loads.
 */
package app.core;

public final class UnitSingleton {
    public static final UnitSingleton INSTANCE;

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }

    static {
        UnitSingleton unitSingleton = new UnitSingleton();
        INSTANCE = unitSingleton;
    }
}
