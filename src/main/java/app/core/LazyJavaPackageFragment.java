/*
 * Represents one Java package as a fragment whose contents are worked out only when first asked
 * for. The constructor derives a child resolution context owned by this fragment and takes the
 * storage manager from that context. From it, it builds a lazy class-descriptor value and a
 * part-facade holder, each driven by a PackageFragmentTask with its own selector, plus the
 * ClassFinder that serves member lookup. Annotations are either the shared empty set or built
 * lazily, chosen by a settings flag. The static block registers property references for the
 * binaryClasses and partToFacade getters.
 */
package app.core;

public final class LazyJavaPackageFragment extends Visitor {
   /**
    * Two property references built once in the static block, in order: binaryClasses first, then
    * partToFacade.
    */
   public static final SubstitutionList[] propertyDelegates;

   public final ContainingDeclaration lazyContext;
   public final JavaPackageData jPackageData;
   public final PartFacades partFacades;
   public final ClassFinder classFinder;
   public final LazyValue2 classDescriptors;
   public final AnnotationSet annotationsOwner;

   static {
      ClassLoaderRef factory = ClassFactory.instance;
      FqNameHolder owner;
      // Each accessor pairs a getter name with its JVM signature; binaryClasses returns a Map and
      // partToFacade a HashMap.
      BinaryClassesHolder binaryClasses = factory.property(
         new FieldAccessor2(owner = factory.classReference(LazyJavaPackageFragment.class), "binaryClasses", "getBinaryClasses$descriptors_jvm()Ljava/util/Map;")
      );
      FqNameHolder partOwner;
      propertyDelegates = new SubstitutionList[]{
         binaryClasses, factory.property(new FieldAccessor2(partOwner = factory.classReference(LazyJavaPackageFragment.class), "partToFacade", "getPartToFacade()Ljava/util/HashMap;"))
      };
   }

   public LazyJavaPackageFragment(ContainingDeclaration outerContext, JavaPackageData packageData) {
      super(((ResolverComponents) outerContext.components).module, packageData.packageName);
      NullChecks.checkNotNull(outerContext, "outerContext");
      this.jPackageData = packageData;
      ContainingDeclaration context = ResolverContexts.derive(outerContext, this, null, 6);
      this.lazyContext = context;
      NullChecks.checkNotNull(((ResolverComponents) outerContext.components).lookup.getState().value, "<this>");
      LookupMode lookupMode = LookupMode.DEFAULT;
      // Storage, settings and module all come from the derived context's components, not from the
      // outer context.
      ResolverComponents components = (ResolverComponents) context.components;
      LazyStorage storage = components.storageManager;
      // The task selector decides the work: 0 drives the class descriptor value, 1 the part
      // facades, and 2 the task submitted to storage at the end.
      PackageFragmentTask task = new PackageFragmentTask(this, 0);
      this.classDescriptors = new LazyValue2(storage, task, 0);
      this.classFinder = new ClassFinder(context, packageData, this);
      PackageFragmentTask partTask = new PackageFragmentTask(this, 1);
      this.partFacades = new PartFacades(storage, partTask);
      AnnotationSet annotations;
      // With skipAnnotations set, no annotation lookup is created and getAnnotations returns the
      // shared empty set.
      if (components.settings.skipAnnotations) {
         annotations = AnnotationDefaults.EMPTY;
      } else {
         annotations = LazyAnnotationsFactory.createLazyAnnotations(context, packageData);
      }

      this.annotationsOwner = annotations;
      // Submitted last, after every field is assigned, so the submitted task finds the fragment
      // fully built.
      storage.submit(new PackageFragmentTask(this, 2));
   }

   @Override
   public final Builtins getBuiltins() {
      // Creates a new Bundle2 around this fragment on each call; nothing is cached.
      return new Bundle2(this);
   }

   @Override
   public final AnnotationSet getAnnotations() {
      return this.annotationsOwner;
   }

   @Override
   public final MemberLookup getMemberLookup() {
      // Member lookups are answered by the ClassFinder built in the constructor.
      return this.classFinder;
   }

   @Override
   public final String toString() {
      return "Lazy Java package fragment: " + this.packageName + " of module " + ((ResolverComponents)this.lazyContext.components).module;
   }
}
