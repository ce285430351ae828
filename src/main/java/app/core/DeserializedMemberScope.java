/*
 * Holds the members of a deserialized scope and answers lookups by name. Function, property and
 * type alias lists go into a DeclarationIndex, while the class-name and classifier-name sets are
 * handed to the root context's storage manager. Lookups first check a name set and only then ask
 * the index or the root deserialization context for descriptors, so an unknown name yields an
 * empty collection or null. Subclasses supply class ids, extra functions and the name sets.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class DeserializedMemberScope extends MemberScope {
   /**
    * References for classNames and classifierNamesLazy, in that order; getClassNames uses slot 0
    * and getClassifierNames slot 1.
    */
   public static final Property2[] PROPERTIES;
   public final DeserializerContext context;
   public final DeclarationIndex lazyScope;
   public final LazyValue2 classNamesLazy;
   public final LazyCollection classifierNamesLazy;

   static {
      ReflectionFactory factory = Reflection.factory;
      KotlinClass scopeClass = factory.getOrCreateKotlinClass(DeserializedMemberScope.class);
      ReadOnlyProperty classNamesProperty = factory.property1(new PropertyReference2(scopeClass, "classNames", "getClassNames$deserialization()Ljava/util/Set;"));
      KotlinClass scopeClass2 = factory.getOrCreateKotlinClass(DeserializedMemberScope.class);
      PROPERTIES = new Property2[]{
         classNamesProperty,
         factory.property1(new PropertyReference2(scopeClass2, "classifierNamesLazy", "getClassifierNamesLazy()Ljava/util/Set;"))
      };
   }

   /**
    * The context's root must be a DeserializationContext, since it is cast to reach the storage
    * manager used for both name sets; classNames is not null-checked, unlike the three lists.
    */
   public DeserializedMemberScope(
      DeserializerContext context, List functionList, List propertyList, List typeAliasList, LazyValue classNames
   ) {
      super();
      Intrinsics.checkNotNullParameter(context, "c");
      Intrinsics.checkNotNullParameter(functionList, "functionList");
      Intrinsics.checkNotNullParameter(propertyList, "propertyList");
      Intrinsics.checkNotNullParameter(typeAliasList, "typeAliasList");
      this.context = context;
      DeserializationContext components = (DeserializationContext)context.root;
      this.lazyScope = new DeclarationIndex(this, functionList, propertyList, typeAliasList);
      SafeLazyImpl storageManager = components.storageManager;
      // classNames is passed to the storage manager through these wrappers instead of being read
      // here.
      ScopeFunction classNamesFunction = new ScopeFunction(classNames, 0);
      this.classNamesLazy = new LazyValue2(storageManager, classNamesFunction, 0);
      // ClassifierNames receives this scope, and the set it produces is read back through
      // getClassifierNames.
      ClassifierNames classifierNames = new ClassifierNames(8, this);
      this.classifierNamesLazy = new LazyCollection(storageManager, classifierNames);
   }

   /**
    * Groups are appended in this fixed order: addFunctionsTo under PACKAGES_MASK, the variable
    * index under PROPERTIES_MASK, the function index under FUNCTIONS_MASK, then classes, then type
    * aliases. Every name passes through nameFilter, which is not null-checked.
    */
   public final Collection getContributedDescriptors(DescriptorKindFilter kindFilter, UnaryFunction nameFilter) {
      Intrinsics.checkNotNullParameter(kindFilter, "kindFilter");
      // Every accepted group appends here, and the list is returned read-only at the end.
      ArrayList result = new ArrayList(0);
      if (kindFilter.acceptsKinds(DescriptorKindFilter.PACKAGES_MASK)) {
         this.addFunctionsTo(result, nameFilter);
      }

      DeclarationIndex index = this.lazyScope;
      MemberComparator comparator = MemberComparator.INSTANCE;
      if (kindFilter.acceptsKinds(DescriptorKindFilter.PROPERTIES_MASK)) {
         // Each accepted name is checked against the variable-name set before variableNameSet is
         // asked; a name outside it adds the shared empty collection.
         Collection variableNames = (Set)LazyAccess.getValue(index.variableIndex, DeclarationIndex.properties[1]);
         ArrayList variables = new ArrayList();
         Iterator variableIterator = variableNames.iterator();

         while (variableIterator.hasNext()) {
            Name name = (Name)variableIterator.next();
            if ((Boolean)nameFilter.invoke(name)) {
               Intrinsics.checkNotNullParameter(name, "name");
               variables.addAll(!((Set)LazyAccess.getValue(index.variableIndex, DeclarationIndex.properties[1])).contains(name)
                  ? EmptyCollection.INSTANCE
                  : (Collection)index.variableNameSet.invoke(name));
            }
         }

         // Sorting with MemberComparator happens inside this group only, so groups keep the fixed
         // order even after sorting.
         AStarAlgorithm.sortWith(variables, comparator);
         result.addAll(variables);
      }

      if (kindFilter.acceptsKinds(DescriptorKindFilter.FUNCTIONS_MASK)) {
         Collection functionNames = (Set)LazyAccess.getValue(index.functionIndex, DeclarationIndex.properties[0]);
         ArrayList functions = new ArrayList();
         Iterator functionIterator = functionNames.iterator();

         while (functionIterator.hasNext()) {
            Name name = (Name)functionIterator.next();
            if ((Boolean)nameFilter.invoke(name)) {
               Intrinsics.checkNotNullParameter(name, "name");
               functions.addAll(!((Set)LazyAccess.getValue(index.functionIndex, DeclarationIndex.properties[0])).contains(name)
                  ? EmptyCollection.INSTANCE
                  : (Collection)index.functionNameSet.invoke(name));
            }
         }

         // Functions get the same per-group sort as variables.
         AStarAlgorithm.sortWith(functions, comparator);
         result.addAll(functions);
      }

      if (kindFilter.acceptsKinds(DescriptorKindFilter.CLASSIFIER_KINDS)) {
         Iterator classNameIterator = this.getClassNames().iterator();

         while (classNameIterator.hasNext()) {
            Name name = (Name)classNameIterator.next();
            if ((Boolean)nameFilter.invoke(name)) {
               // Descriptors come from the root deserialization context, keyed by the class id the
               // subclass builds from the name.
               ListUtils.addTo(
                  result, ((DeserializationContext)this.context.root).getClassDescriptor(this.createClassId(name))
               );
            }
         }
      }

      if (kindFilter.acceptsKinds(DescriptorKindFilter.TYPE_ALIASES_MASK)) {
         // Type aliases follow the key order of typeAliasesByName and are not sorted, unlike
         // variables and functions.
         Iterator aliasIterator = index.typeAliasesByName.keySet().iterator();

         while (aliasIterator.hasNext()) {
            Name name = (Name)aliasIterator.next();
            if ((Boolean)nameFilter.invoke(name)) {
               Intrinsics.checkNotNullParameter(name, "name");
               ListUtils.addTo(result, (Descriptor)index.typeAliasNameSet.invoke(name));
            }
         }
      }

      // Example: a kind filter accepting only PROPERTIES_MASK and FUNCTIONS_MASK, with a name
      // filter accepting just one name, gives that name's sorted variables followed by its sorted
      // functions.
      return (Collection)ListUtils.toReadOnlyList(result);
   }

   @Override
   public ClassifierDescriptor getContributedClassifier(Name name, NoLookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      Intrinsics.checkNotNullParameter(location, "location");
      if (this.containsClassName(name)) {
         return ((DeserializationContext)this.context.root).getClassDescriptor(this.createClassId(name));
      } else {
         DeclarationIndex index = this.lazyScope;
         if (index.typeAliasesByName.keySet().contains(name)) {
            return (Descriptor)index.typeAliasNameSet.invoke(name);
         }

         return null;
      }
   }

   @Override
   public final Set getFunctionNames() {
      // Reads the function-name set from functionIndex through slot 0 of
      // DeclarationIndex.properties; getVariableNames uses variableIndex with slot 1.
      return (Set)LazyAccess.getValue(this.lazyScope.functionIndex, DeclarationIndex.properties[0]);
   }

   @Override
   public final Set getVariableNames() {
      return (Set)LazyAccess.getValue(this.lazyScope.variableIndex, DeclarationIndex.properties[1]);
   }

   @Override
   public Collection getContributedVariables(Name name, NoLookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      DeclarationIndex index = this.lazyScope;
      Intrinsics.checkNotNullParameter(name, "name");
      return !((Set)LazyAccess.getValue(index.variableIndex, DeclarationIndex.properties[1])).contains(name)
         ? EmptyCollection.INSTANCE
         : (Collection)index.variableNameSet.invoke(name);
   }

   @Override
   public final Set getClassifierNames() {
      // The property reference is null-checked but the set comes straight from
      // classifierNamesLazy.
      LazyCollection lazyNames = this.classifierNamesLazy;
      Property2 property = PROPERTIES[1];
      Intrinsics.checkNotNullParameter(lazyNames, "<this>");
      Intrinsics.checkNotNullParameter(property, "p");
      return (Set)lazyNames.getValue();
   }

   @Override
   public Collection getContributedFunctions(Name name, NoLookupLocation location) {
      Intrinsics.checkNotNullParameter(name, "name");
      DeclarationIndex index = this.lazyScope;
      Intrinsics.checkNotNullParameter(name, "name");
      return !((Set)LazyAccess.getValue(index.functionIndex, DeclarationIndex.properties[0])).contains(name)
         ? EmptyCollection.INSTANCE
         : (Collection)index.functionNameSet.invoke(name);
   }

   /**
    * Called by getContributedDescriptors when PACKAGES_MASK is accepted; what implementations
    * append comes before every other group.
    */
   public abstract void addFunctionsTo(ArrayList result, UnaryFunction nameFilter);

   /**
    * The default adds nothing beyond checking name; being public and not final, it can be
    * overridden.
    */
   public void addImplicitFunctions(Name name, ArrayList result) {
      Intrinsics.checkNotNullParameter(name, "name");
   }

   public void addImplicitVariables(Name name, ArrayList result) {
      Intrinsics.checkNotNullParameter(name, "name");
   }

   /**
    * Turns a name into the id passed to getClassDescriptor by both getContributedDescriptors and
    * getContributedClassifier.
    */
   public abstract ClassId createClassId(Name name);

   public abstract Set computeClassNames();

   /**
    * Backed by classNamesLazy, so the set comes from the classNames value given to the
    * constructor.
    */
   public final Set getClassNames() {
      return (Set)LazyAccess.getValue(this.classNamesLazy, PROPERTIES[0]);
   }

   public abstract Set computeVariableNames();

   public abstract Set computeClassifierNames();

   public boolean isAvailable(MemberDescriptor member) {
      return true;
   }

   /**
    * getContributedClassifier relies on this to decide class lookup; the default asks
    * getClassNames.
    */
   public boolean containsClassName(Name name) {
      Intrinsics.checkNotNullParameter(name, "name");
      return this.getClassNames().contains(name);
   }
}
