package app.core;

/**
 * Property reference for outerClassId on ClassIdentifier. get casts its argument, so any other
 * receiver throws ClassCastException.
 */
public final class OuterClassIdProperty extends PropertyReferenceBase {
    public static final OuterClassIdProperty INSTANCE;

    @Override
    public final String getSignature() {
        return "getOuterClassId()Lorg/jetbrains/kotlin/name/ClassId;";
    }

    @Override
    public final KotlinClass getOwner() {
        return ClassFactory.INSTANCE.kotlinClassOf(ClassIdentifier.class);
    }

    @Override
    public final Object get(Object obj) {
        return ((ClassIdentifier) obj).getOuterClassId();
    }

    @Override
    public final String getName() {
        return "outerClassId";
    }

    static {
        final OuterClassIdProperty property = new OuterClassIdProperty();
        INSTANCE = property;
    }
}
