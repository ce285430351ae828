package app.core;

/**
 * A type that is not a wrapper around another type: its nullability can be changed and it can
 * be refined for a module.
 */
public abstract class KotlinTypeBase extends ClassicType {

    /** The same type, nullable or not as asked. */
    public abstract KotlinTypeBase setEnabled(boolean nullable);

    public abstract KotlinTypeBase setPolicy(KotlinTypeRefiner refiner);

    @Override
    public ClassicType getKey() {
        return this;
    }
}
