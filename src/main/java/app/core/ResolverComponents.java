/*
 * Immutable bundle of the collaborators a resolver needs, gathered into one object so they can be
 * passed around together. Every field is final and assigned once in the constructor. Most come
 * straight from constructor arguments, but two are fixed constants that no caller can override.
 */
package app.core;

public final class ResolverComponents {
    /**
     * Fields whose name and type look unrelated, such as Base64Encoder for packagePartProvider,
     * are used only as these types declare.
     */
    public final Capability finder;
    public final EmptyAnnotations signatureEnhancement;
    public final EnhancementState javaTypeEnhancementState;
    public final SyntheticPartsHolder syntheticPartsProvider;
    public final ResolverCallback lookupTracker;
    public final Base64Encoder packagePartProvider;
    public final DeserializedDescriptorResolver deserializedDescriptorResolver;
    public final PropertyInitializer javaPropertyInitializerEvaluator;
    public final SignaturePropagator sourceElementFactory;
    public final ReflectionTypes reflectionTypes;
    public final SafeLazyImpl storageManager;
    public final ClassTracker javaClassesTracker;
    public final KotlinClassFinder moduleClassResolver;
    public final Base64Encoder javaModuleResolver;
    public final TypeChecker kotlinTypeChecker;
    public final QualifierResolver annotationTypeQualifierResolver;
    public final KotlinClassFinder kotlinClassFinder;
    public final ModuleHolder module;
    public final ResolverCallback settings;
    public final SignaturePropagator signaturePropagator;
    public final ResolverCallback errorReporter;
    public final EnhancementDiagnostics enhancementDiagnostics;
    public final SupertypeChecker supertypeLoopChecker;
    public final SamResolver samConversionResolver;

    /**
     * Several parameters share a type: two KotlinClassFinder, two SignaturePropagator, two
     * Base64Encoder and three ResolverCallback. Swapping arguments of the same type still
     * compiles, so the order of arguments at call sites must match the order of parameters here.
     */
    public ResolverComponents(SafeLazyImpl storageManager, Capability finder,
                              KotlinClassFinder kotlinClassFinder,
                              DeserializedDescriptorResolver deserializedDescriptorResolver,
                              SignaturePropagator signaturePropagator, ResolverCallback errorReporter,
                              PropertyInitializer javaPropertyInitializerEvaluator,
                              SamResolver samConversionResolver,
                              SignaturePropagator sourceElementFactory,
                              KotlinClassFinder moduleClassResolver,
                              Base64Encoder packagePartProvider,
                              SupertypeChecker supertypeLoopChecker,
                              ResolverCallback lookupTracker, ModuleHolder module,
                              ReflectionTypes reflectionTypes,
                              QualifierResolver annotationTypeQualifierResolver,
                              EmptyAnnotations signatureEnhancement,
                              ClassTracker javaClassesTracker, ResolverCallback settings,
                              TypeChecker kotlinTypeChecker,
                              EnhancementState javaTypeEnhancementState,
                              Base64Encoder javaModuleResolver) {
        // Not a constructor parameter: every instance gets EnhancementDiagnostics.KIND_3.
        EnhancementDiagnostics javaTypeEnhancementStateEvaluator = EnhancementDiagnostics.KIND_3;
        // Also fixed for every instance. The local's type must be assignable to the field's type,
        // SyntheticPartsHolder, for the assignment at the end to compile.
        SyntheticParts syntheticPartsProvider = SamResolver.SYNTHETIC_PARTS;
        this.storageManager = storageManager;
        this.finder = finder;
        this.kotlinClassFinder = kotlinClassFinder;
        this.deserializedDescriptorResolver = deserializedDescriptorResolver;
        this.signaturePropagator = signaturePropagator;
        this.errorReporter = errorReporter;
        // The constant from the start of the constructor, not an argument.
        this.enhancementDiagnostics = javaTypeEnhancementStateEvaluator;
        this.javaPropertyInitializerEvaluator = javaPropertyInitializerEvaluator;
        this.samConversionResolver = samConversionResolver;
        this.sourceElementFactory = sourceElementFactory;
        this.moduleClassResolver = moduleClassResolver;
        this.packagePartProvider = packagePartProvider;
        this.supertypeLoopChecker = supertypeLoopChecker;
        this.lookupTracker = lookupTracker;
        this.module = module;
        this.reflectionTypes = reflectionTypes;
        this.annotationTypeQualifierResolver = annotationTypeQualifierResolver;
        this.signatureEnhancement = signatureEnhancement;
        this.javaClassesTracker = javaClassesTracker;
        this.settings = settings;
        this.kotlinTypeChecker = kotlinTypeChecker;
        // The enhancement state is taken from the caller, unlike enhancementDiagnostics, which is
        // fixed.
        this.javaTypeEnhancementState = javaTypeEnhancementState;
        this.javaModuleResolver = javaModuleResolver;
        // Assigned from the constant, so whatever caller-side setup exists cannot replace it.
        this.syntheticPartsProvider = syntheticPartsProvider;
    }
}
