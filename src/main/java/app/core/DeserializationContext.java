/*
 * Bundles the collaborators used to deserialize class data and hands them to per-class contexts
 * and class lookups. The main constructor checks four arguments for null, stores the rest, and
 * fills several fields with fixed defaults instead of arguments. The ClassProvider it creates last
 * receives this context. The mask constructor supplies defaults and delegates.
 * createClassDeserializer wraps this context in a DeserializerContext, and getClassDescriptor asks
 * the ClassProvider for a class.
 */
package app.core;

import java.util.List;
import java.util.Set;

public final class DeserializationContext {
    public final SafeLazyImpl storageManager;
    public final ModuleDescriptor moduleDescriptor;
    public final ClassDataFinder classDataFinder;
    public final AnnotationDeserializer annotationDeserializer;
    public final CollectionVisitor collectionVisitor;
    public final ErrorReporter errorReporter;
    public final TransactionFactory transactionFactory;
    public final Iterable pluginProviders;
    public final ChannelHolder channelHolder;
    public final BeneficiaryQuery beneficiaryQuery;
    public final ModuleStore moduleStore;
    public final ExtensionRegistry2 extensionRegistry;
    public final DefaultValues typeChecker;
    public final List providers;
    public final BooleanSupplier enumEntriesSupport;
    public final ClassProvider classProvider;
    public final ValueDispatcher valueDispatcher;
    public final SamResolver samResolver;
    public final Decoder decoder;
    public final TypeDispatcher typeDispatcher;

    public DeserializationContext(
            final SafeLazyImpl storageManager,
            final ModuleDescriptor moduleDescriptor,
            final ClassDataFinder classDataFinder,
            final AnnotationDeserializer annotationDeserializer,
            final CollectionVisitor collectionVisitor,
            final ErrorReporter errorReporter,
            final TransactionFactory transactionFactory,
            final Iterable pluginProviders,
            final ChannelHolder channelHolder,
            final BeneficiaryQuery beneficiaryQuery,
            final ModuleStore moduleStore,
            final ExtensionRegistry2 extensionRegistry,
            final DefaultValues typeChecker,
            final SamResolver samResolver,
            final List providers,
            final BooleanSupplier enumEntriesSupport
    ) {
        // Only these four arguments are checked; the others are stored as given, null included.
        Preconditions2.checkNotNull(moduleDescriptor, "moduleDescriptor");
        Preconditions2.checkNotNull(extensionRegistry, "extensionRegistryLite");
        Preconditions2.checkNotNull(typeChecker, "kotlinTypeChecker");
        Preconditions2.checkNotNull(enumEntriesSupport, "enumEntriesDeserializationSupport");
        this.storageManager = storageManager;
        this.moduleDescriptor = moduleDescriptor;
        // The passed resolver is ignored; the shared default is always used.
        this.samResolver = SamResolver.DEFAULT;
        this.classDataFinder = classDataFinder;
        this.annotationDeserializer = annotationDeserializer;
        this.collectionVisitor = collectionVisitor;
        // valueDispatcher, decoder and typeDispatcher have no constructor parameter and always
        // take these shared defaults.
        this.valueDispatcher = ValueDispatcher.KIND_FOURTH;
        this.errorReporter = errorReporter;
        this.decoder = Decoder.DEFAULT;
        this.transactionFactory = transactionFactory;
        this.pluginProviders = pluginProviders;
        this.channelHolder = channelHolder;
        this.typeDispatcher = TypeDispatcherDefaults.DEFAULT;
        this.beneficiaryQuery = beneficiaryQuery;
        this.moduleStore = moduleStore;
        this.extensionRegistry = extensionRegistry;
        this.typeChecker = typeChecker;
        this.providers = providers;
        this.enumEntriesSupport = enumEntriesSupport;
        // Created after every other field is assigned, and given this context.
        this.classProvider = new ClassProvider(this);
    }

    /**
     * Supplies ErrorReporter.DEFAULT, TypeDispatcher.KIND_3 as the transaction factory and a
     * one-element provider list. It maps packageFragmentProvider to classDataFinder and
     * localClassifierTypeResolver to annotationDeserializer. Bit 0x10000 of mask swaps the given
     * typeChecker for ServiceHolder.factory. Bit 0x80000 picks ValueDispatcher.KIND_CLOSEABLE over
     * TypeDispatcher.KIND_4 for enum entries support. Mask 0x90000 sets both; mask 0 keeps the
     * typeChecker and uses KIND_4. Other bits are ignored.
     */
    public DeserializationContext(
            final SafeLazyImpl storageManager,
            final ModuleDescriptor moduleDescriptor,
            final ContentHolder packageFragmentProvider,
            final ButtonBinding localClassifierTypeResolver,
            final CollectionVisitor collectionVisitor,
            final Iterable pluginProviders,
            final ChannelHolder channelHolder,
            final BeneficiaryQuery beneficiaryQuery,
            final ModuleStore moduleStore,
            final ExtensionRegistry2 extensionRegistry,
            final SubtypeChecker typeChecker,
            final SamResolver samResolver,
            final int mask
    ) {
        // The delegated constructor still null-checks moduleDescriptor, extensionRegistry, the
        // chosen typeChecker and the chosen enum support.
        this(storageManager, moduleDescriptor,
                packageFragmentProvider, localClassifierTypeResolver,
                collectionVisitor, ErrorReporter.DEFAULT,
                TypeDispatcher.KIND_3,
                pluginProviders,
                channelHolder,
                beneficiaryQuery,
                moduleStore,
                extensionRegistry,
                (mask & 0x10000) != 0 ? ServiceHolder.factory : typeChecker,
                samResolver,
                ListUtils2.singletonList(DefaultProviders.INSTANCE),
                (mask & 0x80000) != 0 ? ValueDispatcher.KIND_CLOSEABLE : TypeDispatcher.KIND_4
        );
    }

    /**
     * Requires descriptor, nameResolver and metadataVersion. The tables and container source may
     * be null and are passed on as given, followed by null and Annotations2.EMPTY. The call lists
     * nameResolver before descriptor.
     */
    public final DeserializerContext createClassDeserializer(
            final ResultSource descriptor,
            final NameResolver nameResolver,
            final ActionDispatcher typeTable,
            final TypeBridge versionRequirementTable,
            final BinaryVersion metadataVersion,
            final ProtoSource containerSource
    ) {
        Preconditions2.checkNotNull(descriptor, "descriptor");
        Preconditions2.checkNotNull(nameResolver, "nameResolver");
        Preconditions2.checkNotNull(metadataVersion, "metadataVersion");
        return new DeserializerContext(this, nameResolver, descriptor, typeTable, versionRequirementTable, metadataVersion, containerSource, null, Annotations2.EMPTY);
    }

    public final ClassDescriptor getClassDescriptor(
            final ClassId classId
    ) {
        Preconditions2.checkNotNull(classId, "classId");
        Set classIdSet = ClassProvider.classIdSet;
        // Delegates to the ClassProvider with null as its second argument.
        return classProvider.findClass(classId, null);
    }

}
