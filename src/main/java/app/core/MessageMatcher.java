/*
 * A function check that passes when a function's declared return type equals the type the pattern
 * computes from that function's package fragment provider. The name is "must return " followed by
 * the constructor's string, built once at construction. Describing a failure is handed to
 * CheckDescriptions with this check and the function.
 */
package app.core;

/** Check that passes when the function's return type is the expected one. */
public abstract class MessageMatcher implements FunctionCheck {
    public final BuiltInsPackageFragmentKt pattern;
    public final String message;

    public MessageMatcher(String str, BuiltInsPackageFragmentKt builtInsPackageFragmentKt) {
        this.pattern = builtInsPackageFragmentKt;
        this.message = "must return ".concat(str);
    }

    @Override
    public final String getName() {
        return this.message;
    }

    @Override
    public final boolean accepts(FunctionDescriptor functionDescriptor) {
        return Preconditions2.areEqual(functionDescriptor.returnType, this.pattern.invoke(DescriptorUtils.getPackageFragmentProvider(functionDescriptor)));
    }

    @Override
    public final String describe(FunctionDescriptor functionDescriptor) {
        return CheckDescriptions.describe(this, functionDescriptor);
    }
}
