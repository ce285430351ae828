/*
 * Lazily supplies the annotation list for one property accessor during deserialization. getValue5
 * resolves a class descriptor from the owner's scope container. It then asks the context's
 * annotation loader for getter or setter annotations, as isGetter selects, and joins the result
 * into a list. When no descriptor resolves, it returns Annotations2.EMPTY instead of null.
 */
package app.core;

import java.util.List;

public final class ProtoListSupplier implements ValueProvider3 {
    public final ProtoFunction owner;
    /**
     * Fixed at construction: true selects loadGetterAnnotations, false selects
     * loadSetterAnnotations.
     */
    public final boolean isGetter;
    public final ProtoMessage proto;

    public ProtoListSupplier(ProtoFunction protoFunction, boolean z, ProtoMessage protoMessage) {
        this.owner = protoFunction;
        this.isGetter = z;
        this.proto = protoMessage;
    }

    @Override
    public final Object getValue5() {
        ProtoFunction protoFunction = this.owner;
        NullChecks.checkNotNullParameter(protoFunction, "this$0");
        ProtoMessage protoMessage = this.proto;
        NullChecks.checkNotNullParameter(protoMessage, "$proto");
        DeserializationScope scope = protoFunction.scope;
        // The cast requires scope.container to be a ProtoProperty; any other type throws
        // ClassCastException here.
        ClassDescriptor descriptor = protoFunction.resolveDescriptor((ProtoProperty) scope.container);
        List list;
        if (descriptor != null) {
            boolean isGetter = this.isGetter;
            DeserializationContext context = (DeserializationContext) scope.context;
            if (isGetter) {
                list = CollectionJoiner.join((Iterable) context.annotationLoader.loadGetterAnnotations(descriptor, protoMessage));
            } else {
                list = CollectionJoiner.join((Iterable) context.annotationLoader.loadSetterAnnotations(descriptor, protoMessage));
            }
        } else {
            list = null;
        }
        return list == null ? Annotations2.EMPTY : list;
    }
}
