package app.core;

/** A simple type: a type constructor applied to type arguments, nullable or not. */
public abstract class TypeWithArguments extends KotlinTypeBase {

    public abstract TypeWithArguments makeNullableType(boolean nullable);

    @Override
    public KotlinTypeBase setEnabled(boolean nullable) {
        return makeNullableType(nullable);
    }
}
