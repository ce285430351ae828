/*
 * Describes a function-like descriptor built from a serialized form, keeping the proto message,
 * name resolver, type table, version-requirement table and container source it was read from. The
 * constructor checks its arguments and stores them for the getters. createCopy builds another
 * instance that shares all five of these objects, changing only the owner, kind, annotations, name
 * and source.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class DeserializedPropertyDescriptor extends FunctionDescriptorImpl implements PropertyDescriptorMarker {
    public final ProtoContext proto;
    public final NameResolver nameResolver;
    public final ActionDispatcher typeTable;
    public final TypeBridge versionRequirementTable;
    public final ContainerSource containerSource;

    public DeserializedPropertyDescriptor(NamedElement containingDeclaration, FunctionDescriptorImpl original, Annotations annotations, Name name, int kind, ProtoContext proto, NameResolver nameResolver2, ActionDispatcher typeTable2, TypeBridge versionRequirementTable2, ContainerSource containerSource2, Builtins source) {
        // The source is chosen before the null checks run, because super must come first; a null
        // source becomes Builtins.NO_SOURCE.
        super(containingDeclaration, original, annotations, name, kind, source == null ? Builtins.NO_SOURCE : source);
        Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        // kind is an int, so it is checked through ViewConversions rather than as a reference.
        ViewConversions.checkNotNullWithMessage("kind", kind);
        Intrinsics.checkNotNullParameter(proto, "proto");
        Intrinsics.checkNotNullParameter(nameResolver2, "nameResolver");
        Intrinsics.checkNotNullParameter(typeTable2, "typeTable");
        Intrinsics.checkNotNullParameter(versionRequirementTable2, "versionRequirementTable");
        this.proto = proto;
        this.nameResolver = nameResolver2;
        this.typeTable = typeTable2;
        this.versionRequirementTable = versionRequirementTable2;
        this.containerSource = containerSource2;
    }

    @Override
    public SourceElement getSource() {
        // Returns the stored container source rather than the source handed to super, so a copy
        // reports the same container as the descriptor it came from.
        return this.containerSource;
    }

    @Override
    public MessageLite getProto() {
        return this.proto;
    }

    @Override
    public NameResolver getNameResolver() {
        return this.nameResolver;
    }

    @Override
    public PropertyDescriptor createCopy(int i, Annotations annotations, NamedElement newOwner, ChainedTask original, Name name, Builtins builtins) {
        Name name2;
        Intrinsics.checkNotNullParameter(newOwner, "newOwner");
        ViewConversions.checkNotNullWithMessage("kind", i);
        Intrinsics.checkNotNullParameter(annotations, "annotations");
        // The original must be a FunctionDescriptorImpl; any other ChainedTask fails here with a
        // ClassCastException.
        FunctionDescriptorImpl deserializedPropertyDescriptor = (FunctionDescriptorImpl) original;
        // A null name keeps this descriptor's current name, so only a caller that passes a name
        // renames the copy.
        if (name == null) {
            name2 = getName();
            Intrinsics.checkNotNullExpressionValue(name2, "getName(...)");
        } else {
            name2 = name;
        }
        TypeBridge versionRequirementTable = this.versionRequirementTable;
        ContainerSource containerSource = this.containerSource;
        // The builtins value is passed as the source, so a null here also becomes NO_SOURCE in the
        // copy.
        DeserializedPropertyDescriptor deserializedPropertyDescriptor2 = new DeserializedPropertyDescriptor(newOwner, deserializedPropertyDescriptor, annotations, name2, i, this.proto, this.nameResolver, this.typeTable, versionRequirementTable, containerSource, builtins);
        // reasonLabel is not a constructor argument, so it is copied by hand after construction.
        deserializedPropertyDescriptor2.reasonLabel = this.reasonLabel;
        return deserializedPropertyDescriptor2;
    }

    @Override
    public ActionDispatcher getTypeTable() {
        return this.typeTable;
    }
}
