package app.core;

/** A type known only to lie between a lower and an upper bound, as Java types do. */
public abstract class FlexibleTypeBase extends KotlinTypeBase {

    public final TypeWithArguments lowerBound;
    public final TypeWithArguments upperBound;

    protected FlexibleTypeBase(TypeWithArguments lowerBound, TypeWithArguments upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /** The bound that stands for this type where one type is needed. */
    public abstract Object getDelegate();

    @Override
    public MemberContainer getConstructor() {
        return lowerBound.getConstructor();
    }

    @Override
    public java.util.List getArguments() {
        return lowerBound.getArguments();
    }

    @Override
    public boolean isMarkedNullable() {
        return lowerBound.isMarkedNullable();
    }
}
