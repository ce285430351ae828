/*
 * Supplies one of four values chosen by an integer variant, all built from the same function,
 * message and descriptor. Variants 0 and 1 compute nothing themselves: each wraps a new provider
 * with variant 2 or 3 in a SafeLazyValue from the owner's storage manager, deferring the work.
 * Variants 2 and 3 resolve a class descriptor from the owner's binding and ask the context's
 * coroutineSource to produce or consume a ConstantValue for the property's return type. Any
 * variant other than 0, 1 or 2 takes the variant 3 path.
 */
package app.core;

public final class DelegatingProvider implements ValueProvider3 {
    public final int variant;
    public final ProtoFunction owner;
    public final ProtoMessage proto;
    public final SourceDescriptor descriptor;

    /**
     * For any variant except 0 and 1, the descriptor is cast to PropertyDescriptorImpl2, so it
     * must be one.
     */
    public DelegatingProvider(ProtoFunction protoFunction, ProtoMessage protoMessage, SourceDescriptor sourceDescriptor, int i) {
        this.variant = i;
        this.owner = protoFunction;
        this.proto = protoMessage;
        this.descriptor = sourceDescriptor;
    }

    @Override // app.core.ValueProvider3
    public final Object getValue5() {
        int i = this.variant;
        ProtoMessage protoMessage = this.proto;
        ProtoFunction protoFunction = this.owner;
        SourceDescriptor sourceDescriptor = this.descriptor;
        switch (i) {
            case 0:
                // These checks run on every call, so a null owner or message fails here, before
                // any lazy value is created.
                Preconditions2.checkNotNullParameter(protoFunction, "this$0");
                Preconditions2.checkNotNullParameter(protoMessage, "$proto");
                DeserializerContext nidVerificationBinding = protoFunction.binding;
                SafeLazyImpl safeLazyImpl = ((DeserializationContext) nidVerificationBinding.root).storageManager;
                // Variant 0 maps to 2 and variant 1 maps to 3, so when the lazy value is computed
                // it calls back into this method on a computing branch.
                DelegatingProvider delegate = new DelegatingProvider(protoFunction, protoMessage, sourceDescriptor, 2);
                // getClass is called only so that a null storage manager throws here rather than
                // inside SafeLazyValue.
                safeLazyImpl.getClass();
                return new SafeLazyValue(safeLazyImpl, delegate);
            case 1:
                Preconditions2.checkNotNullParameter(protoFunction, "this$0");
                Preconditions2.checkNotNullParameter(protoMessage, "$proto");
                DeserializerContext nidVerificationBinding2 = protoFunction.binding;
                SafeLazyImpl safeLazyImpl2 = ((DeserializationContext) nidVerificationBinding2.root).storageManager;
                DelegatingProvider delegatingProvider = new DelegatingProvider(protoFunction, protoMessage, sourceDescriptor, 3);
                safeLazyImpl2.getClass();
                return new SafeLazyValue(safeLazyImpl2, delegatingProvider);
            case 2:
                Preconditions2.checkNotNullParameter(protoFunction, "this$0");
                Preconditions2.checkNotNullParameter(protoMessage, "$proto");
                PropertyDescriptorImpl2 propertyDescriptorImpl2 = (PropertyDescriptorImpl2) sourceDescriptor;
                DeserializerContext nidVerificationBinding3 = protoFunction.binding;
                ClassDescriptor classDescriptorResolveClassDescriptor = protoFunction.resolveClassDescriptor((NamedElement) nidVerificationBinding3.emptyBtns);
                // The resolved class descriptor is checked as non-null before it is handed to the
                // coroutineSource.
                Preconditions2.checkNotNull(classDescriptorResolveClassDescriptor);
                return (ConstantValue) ((DeserializationContext) nidVerificationBinding3.root).coroutineSource.produce(classDescriptorResolveClassDescriptor, protoMessage, propertyDescriptorImpl2.getReturnType());
            default:
                // Same steps as variant 2, except that the value comes from consume rather than
                // produce.
                Preconditions2.checkNotNullParameter(protoFunction, "this$0");
                Preconditions2.checkNotNullParameter(protoMessage, "$proto");
                PropertyDescriptorImpl2 propertyDescriptorImpl22 = (PropertyDescriptorImpl2) sourceDescriptor;
                DeserializerContext nidVerificationBinding4 = protoFunction.binding;
                ClassDescriptor classDescriptorResolveClassDescriptor2 = protoFunction.resolveClassDescriptor((NamedElement) nidVerificationBinding4.emptyBtns);
                Preconditions2.checkNotNull(classDescriptorResolveClassDescriptor2);
                return (ConstantValue) ((DeserializationContext) nidVerificationBinding4.root).coroutineSource.consume(classDescriptorResolveClassDescriptor2, protoMessage, propertyDescriptorImpl22.getReturnType());
        }
    }
}
