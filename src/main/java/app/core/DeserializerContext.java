package app.core;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin reflection's deserialization context (components, name resolver, containing declaration,
 * type and version tables, metadata version, container source, and the type and member
 * deserializers built from them), moved here unchanged from NidVerificationBinding, whose view
 * binding shared its slots: the field names are the binding's, kept so that the reflection
 * code reading them (root = components, commonBtns = name resolver, emptyBtns = containing
 * declaration, header = type table, idProof = version requirement table, menusHeaderTitle =
 * metadata version, menusRadioGroup = container source, scannerDesc = type deserializer,
 * takePhotoDesc = member deserializer) reads the same. Only the Kotlin-reflection copy builds it
 * (DeserializationContext.createClassDeserializer), and that copy is far from whole (see the
 * README's left-out list), so this class stays out of the build.
 */
public final class DeserializerContext {
    public final Object root;
    public final Object commonBtns;
    public final Object emptyBtns;
    public final Object header;
    public final Object idProof;
    public final Object menusHeaderTitle;
    public final Object menusRadioGroup;
    public final Object scannerDesc;
    public final Object takePhotoDesc;

    /**
     * Only typeTable, containerSource and parentTypeDeserializer may be null. The rest are checked
     * before any field is set.
     */
    public DeserializerContext(DeserializationComponents components, NameResolver nameResolver,
        DeclarationDescriptor containingDeclaration, TypeTable typeTable,
        VersionRequirementTable versionRequirementTable, MetadataVersion metadataVersion,
        ContainerSource containerSource, TypeDeserializer parentTypeDeserializer, List typeParameters) {
        Intrinsics.checkNotNullParameter(components, "components");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(containingDeclaration, "containingDeclaration");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        Intrinsics.checkNotNullParameter(typeParameters, "typeParameters");
        this.root = components;
        this.commonBtns = nameResolver;
        this.emptyBtns = containingDeclaration;
        this.header = typeTable;
        this.idProof = versionRequirementTable;
        this.menusHeaderTitle = metadataVersion;
        this.menusRadioGroup = containerSource;
        String debugName = "Deserializer for \"" + containingDeclaration.getName() + "\"";
        String containerName;
        // A null containerSource is allowed and only changes the text passed to the type
        // deserializer.
        if (containerSource == null) {
            containerName = "[container not found]";
        } else {
            containerName = "Class '" + containerSource.getClassId().asFqName().asString() + "'";
        }
        // This passes this before scannerDesc and takePhotoDesc are assigned, so the
        // TypeDeserializer sees both as null here. The MemberDeserializer is built afterwards and
        // sees scannerDesc already set.
        this.scannerDesc = new TypeDeserializer(this, parentTypeDeserializer, typeParameters, debugName,
            containerName);
        this.takePhotoDesc = new MemberDeserializer(this);
    }

    /**
     * Reuses the parent's resolver, type table, requirement table and version. The casts throw
     * ClassCastException unless context was built by the deserialization constructor.
     */
    public static DeserializerContext childContextOf(DeserializerContext context, ChildDescriptor descriptor,
        List typeParameterProtos) {
        return context.childContext(descriptor, typeParameterProtos, (NameResolver) context.commonBtns,
            (TypeTable) context.header, (VersionRequirementTable) context.idProof,
            (MetadataVersion) context.menusHeaderTitle);
    }

    /**
     * Root, container source and the parent type deserializer always come from this context. The
     * other arguments replace the parent's. A null descriptor is rejected by the constructor.
     */
    public DeserializerContext childContext(DeclarationDescriptor descriptor, List typeParameterProtos,
        NameResolver nameResolver, TypeTable typeTable, VersionRequirementTable versionRequirementTable,
        MetadataVersion metadataVersion) {
        Intrinsics.checkNotNullParameter(typeParameterProtos, "typeParameterProtos");
        Intrinsics.checkNotNullParameter(nameResolver, "nameResolver");
        Intrinsics.checkNotNullParameter(versionRequirementTable, "versionRequirementTable");
        Intrinsics.checkNotNullParameter(metadataVersion, "metadataVersion");
        // For example, 1.3 or 0.9 keeps this context's table. 1.4 or 2.0 uses the table passed in.
        int major = metadataVersion.major;
        // Older metadata versions keep the parent's version requirement table.
        VersionRequirementTable table = (major != 1 || metadataVersion.minor < 4) && major <= 1
            ? (VersionRequirementTable) idProof : versionRequirementTable;
        TypeDeserializer parentTypeDeserializer = (TypeDeserializer) scannerDesc;
        return new DeserializerContext((DeserializationComponents) root, nameResolver, descriptor, typeTable,
            table, metadataVersion, (ContainerSource) menusRadioGroup, parentTypeDeserializer,
            typeParameterProtos);
    }
}
