/*
 * A deferred value that, when read, adjusts the captured type options and asks the context's state
 * for a projection of the request. All five inputs are captured at construction, and all the work
 * happens in getValue5.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseBuilder2 implements ValueProvider3 {
    public final Completion context;
    public final TypeParameterDescriptor request;
    public final TypeOptions options;
    public final MemberContainer type;
    public final ReflectTypeWrapper annotations;

    public ResponseBuilder2(Completion completion, TypeParameterDescriptor typeParameterDescriptor, TypeOptions options, MemberContainer memberContainer, ReflectTypeWrapper reflectTypeWrapper) {
        this.context = completion;
        this.request = typeParameterDescriptor;
        this.options = options;
        this.type = memberContainer;
        this.annotations = reflectTypeWrapper;
    }

    @Override // app.core.ValueProvider3
    public final Object getValue5() {
        Completion context = this.context;
        Intrinsics.checkNotNullParameter(context, "");
        TypeParameterDescriptor request = this.request;
        TypeOptions options = this.options;
        MemberContainer type = this.type;
        ReflectTypeWrapper annotations = this.annotations;
        Intrinsics.checkNotNullParameter(annotations, "");
        // The identifier comes from the type's dispatch receiver, and a missing receiver passes
        // null.
        TypeKey2 typeKey = type.getDispatchReceiver();
        // Makes two copies in a row. The first sets the receiver identifier, and the second sets a
        // flag from annotations.isGeneric(). The final int of each copy$default call selects which
        // parameters keep their current values.
        TypeOptions copy$default = TypeOptions.copy$default(TypeOptions.copy$default(options, null, false, null, typeKey != null ? typeKey.getIdentifier() : null, 31), null, annotations.isGeneric(), null, null, 59);
        // context.state must be a StateHolder2, otherwise the cast throws ClassCastException.
        Object state = ((StateHolder2) context.state).getProjection(request, copy$default);
        return state;
    }
}
