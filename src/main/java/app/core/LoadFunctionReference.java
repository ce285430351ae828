/*
 * Function reference object for ProtoFunction.loadFunction with a context argument. invoke casts
 * both arguments, null-checks them and delegates; the name, signature and owner describe the
 * referenced method.
 */
package app.core;

public final class LoadFunctionReference extends FunctionReferenceBase implements TwoArgFunction {
    /**
     * Shared instance; 2 is passed to the base constructor, and invoke takes two arguments.
     */
    public static final LoadFunctionReference INSTANCE = new LoadFunctionReference(2);

    @Override
    public final String getName() {
        return "loadFunction";
    }

    @Override
    public final String getSignature() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }

    @Override
    public final KotlinClass getOwner() {
        return ClassLoaderRef.FACTORY.getClassReference(ProtoFunction.class);
    }

    @Override
    public final Object invoke(Object protoFunction, Object protoContext) {
        ProtoFunction function = (ProtoFunction) protoFunction;
        ProtoContext context = (ProtoContext) protoContext;
        NullChecks.checkParameter(function, "p0");
        NullChecks.checkParameter(context, "p1");
        return function.loadFunction(context);
    }

    public LoadFunctionReference(int i) {
        super(i);
    }
}
