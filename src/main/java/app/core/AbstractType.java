/*
 * Declares abstract setters that each return an AbstractType, and makes getKey final so every
 * subclass is keyed by the instance itself.
 */
package app.core;

public abstract class AbstractType extends ClassicType {
    public abstract AbstractType setEnabled(boolean z);

    public abstract AbstractType setPolicy(KotlinTypeRefiner refiner);

    public abstract AbstractType setSource(TypeConstructor constructor);

    @Override // app.core.ClassicType
    public final AbstractType getKey() {
        return this;
    }
}
