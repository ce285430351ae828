/*
 * Static member scope for a Java class, owned by containingClass. Function and class name sets
 * start from the member index, add names found through static scopes, and for enum classes add the
 * implicit entries, valueOf and values names; function names also gain synthetic names. Function
 * lookup collects static methods of the name from supertypes and resolves them as overloads
 * against what result already holds; variable lookup resolves the containing class's static
 * functions of that name the same way. Classifier lookup always gives null and variable names are
 * always empty.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Static scope of a Java class, including the implicit members of enum classes. */
public final class JavaEnumClassScope extends BaseMemberDescriptor {

  public static final int CLASS_FLAGS = 0;
  public final JavaClass jClass;
  public final LazyClassDescriptor containingClass;

  public JavaEnumClassScope(
      ComponentContainer c, JavaClass classToConvert, LazyClassDescriptor containingClass) {
    super(c, null);

    Preconditions2.checkNotNullParameter(classToConvert, "jClass");

    this.jClass = classToConvert;
    this.containingClass = containingClass;
  }

  /**
   * Follows a member of kind 2 through its overridden members down to the single member they all
   * unwrap to. Members of other kinds are returned as they are.
   */
  public static FunctionMember unwrapOverridden(FunctionMember jac) {
    if (jac.getKind() != 2) {
      return jac;
    }

    Collection overriddenDescriptors = jac.getOverriddenDescriptors();
    Preconditions2.checkNotNullExpressionValue(
        overriddenDescriptors, "getOverriddenDescriptors(...)");

    Iterable overridden = overriddenDescriptors;
    // Each overridden member is unwrapped recursively, so a chain of kind-2 members is followed
    // until a member of another kind is reached.
    ArrayList unwrapped = new ArrayList(CollectionUtils.collectionSizeOf(overridden));
    for (Object item : overridden) {
      FunctionMember it = (FunctionMember) item;
      Preconditions2.checkNotNull(it);
      unwrapped.add(unwrapOverridden(it));
    }
    // Duplicates are collapsed before single picks the member; for example, two overridden members
    // that both unwrap to B give the set {B} and return B.
    return (FunctionMember)
        IndexHelper.single(IndexHelper.distinct(IndexHelper.toMutableSet(unwrapped)));
  }

  @Override
  public final Set<Name> computeFunctionNames(
      DescriptorKindFilter kindFilter, TypeConstants hc) {
    Preconditions2.checkNotNullParameter(kindFilter, "kindFilter");

    // Starts from the member index's function names, then adds the containing class's static scope
    // names, or none when it has no static scope.
    Set<Name> result = IndexHelper.toMutableSet(((MemberIndex) this.memberIndex.invoke()).getFunctionNames());

    LazyClassDescriptor cn = this.containingClass;

    LazyScope staticScope = DescriptorUtils.getStaticScope(cn);

    Set<Name> fn = staticScope != null ? staticScope.getFunctionNames() : null;
    result.addAll(fn == null ? EmptySet.INSTANCE : fn);

    // For enums only valueOf and entries are added as function names; values is added to the class
    // names in computeClassNames.
    if (jClass.clazz.isEnum()) {
      result.addAll(
          (Collection) CollectionUtils.listOf(
              new Name[] {
                BuiltInNames.VALUE_OF,
                BuiltInNames.ENTRIES,
              }));
    }

    ComponentContainer container = this.context;
    // Synthetic function names come from the resolver's synthetic parts provider for the
    // containing class.
    result.addAll(
        ((SyntheticParts)
                ((ResolverComponents) container.components)
                    .syntheticPartsProvider)
            .getSyntheticFunctionNames(cn, container));

    return result;
  }

  @Override
  public final TypeKey2 getContributedClassifier(
      Name name, LookupLocation location) {
    Preconditions2.checkNotNullParameter(name, "name");
    Preconditions2.checkNotNullParameter(location, "location");
    // Classifiers are never contributed here; the arguments are only null-checked.
    return null;
  }

  @Override
  public final Set<Name> computeVariableNames(
      DescriptorKindFilter kindFilter, TypeConstants hc) {
    Preconditions2.checkNotNullParameter(kindFilter, "kindFilter");
    // No variable names are listed, even for enum classes.
    return EmptySet.INSTANCE;
  }

  @Override
  public final void addNonDeclaredFunctions(
      Name name, ArrayList result) {
    Preconditions2.checkNotNullParameter(name, "name");

    ComponentContainer container = this.context;
    ((SyntheticParts)
            ((ResolverComponents) container.components).syntheticPartsProvider)
        .addSyntheticFunctions(this.containingClass, name, result, container);
  }

  @Override
  public final MemberIndex createStaticScope() {
    // Uses TypeConstants.ALL here, whereas computeClassNames passes NO_LOCATION to its supertype
    // search.
    TypeConstants hc = TypeConstants.ALL;
    JavaClass cp = this.jClass;
    return new ClassMemberScope(cp, hc);
  }

  @Override
  public final void addFunctionsByName(Name name, ArrayList result) {
    Preconditions2.checkNotNullParameter(name, "name");
    Set methods = new LinkedHashSet();

    NameFilter nameFilter = new NameFilter(16, name);
    LazyClassDescriptor cn = this.containingClass;

    Collection supertypes = (Collection) CollectionUtils.getSupertypes(cn);

    // methods collects the static methods with this name found by searching the supertypes of the
    // containing class.
    StaticScopeFilter staticScopeFilter = new StaticScopeFilter(cn, methods, nameFilter);
    SearchUtils.search(supertypes, CameraThreadCheck.KIND_4, staticScopeFilter);

    // When result already holds members, all collected methods are resolved together against it;
    // when it is empty, methods are grouped by the member they unwrap to and each group is
    // resolved on its own.
    boolean empty = result.isEmpty();
    ComponentContainer container = this.context;
    if (!empty) {
      ResolverComponents df = (ResolverComponents) container.components;

      SubstitutionRules rules = df.kotlinTypeChecker.typeSubstitutor;

      Collection resolved =
          ResolverOverloads.resolveOverloads(
              name,
              methods,
              result,
              this.containingClass,
              df.errorReporter,
              rules);

      result.addAll(resolved);
    } else {
      // Resolve each group of members that unwrap to the same member separately
      Map<FunctionMember, List> groups = new LinkedHashMap();

      // Example: m1 and m2 both unwrap to b and m3 unwraps to itself, giving groups b to [m1, m2]
      // and m3 to [m3], so resolveOverloads runs twice, each time against the still-empty result.
      Iterator<?> it = methods.iterator();
      while (it.hasNext()) {
        Object method = it.next();
        FunctionMember unwrappedMethod = unwrapOverridden((FunctionMember) method);

        List children = groups.get(unwrappedMethod);
        if (children == null) {
          children = new ArrayList();
          groups.put(unwrappedMethod, children);
        }
        children.add(method);
      }

      Collection allResolvedWithoutEmpty = new ArrayList();

      for (Map.Entry<FunctionMember, List> entry :
          groups.entrySet()) {
        Collection group = (Collection) entry.getValue();

        ResolverComponents df = (ResolverComponents) container.components;

        SubstitutionRules rules = df.kotlinTypeChecker.typeSubstitutor;

        Collection resolved =
            ResolverOverloads.resolveOverloads(
                name,
                group,
                result,
                this.containingClass,
                df.errorReporter,
                rules);

        CollectionHelper.addAllTo(allResolvedWithoutEmpty, resolved);
      }

      // Results are gathered separately and added only after every group is resolved, so each
      // group sees the same empty result.
      result.addAll(allResolvedWithoutEmpty);
    }

    // For enums the implicit values function is appended after resolution, outside overload
    // resolution.
    if (this.jClass.clazz.isEnum() && name.equals(BuiltInNames.VALUES)) {
      ListAppender.append(result, EnumMembers.valuesFunction(cn));
    }
  }

  @Override
  public final void addNonDeclaredVariables(
      LinkedHashSet
          result,
      Name name) {
    Preconditions2.checkNotNullParameter(name, "name");
    LazyClassDescriptor cn = this.containingClass;

    LazyScope staticScope = DescriptorUtils.getStaticScope(cn);

    // Uses the containing class's static scope functions of this name, looked up with
    // WHEN_GET_SUPER_MEMBERS, or an empty set when there is no static scope.
    Set staticFunctions =
        staticScope == null
            ? EmptySet.INSTANCE
            : IndexHelper.toUnmodifiableSet(
                (Iterable) staticScope.getContributedFunctions(name, LookupLocation.WHEN_GET_SUPER_MEMBERS));

    ComponentContainer container = this.context;
    ResolverComponents df = (ResolverComponents) container.components;

    SubstitutionRules rules = df.kotlinTypeChecker.typeSubstitutor;

    Collection resolved =
        ResolverOverloads.resolveOverloads(
            name,
            staticFunctions,
            result,
            this.containingClass,
            df.errorReporter,
            rules);

    result.addAll(resolved);

    // For enums, valueOf or entries is added after resolution depending on the name; other names
    // add nothing.
    if (this.jClass.clazz.isEnum()) {
      if (name.equals(BuiltInNames.VALUE_OF)) {
        result.add(EnumMembers.valueOfFunction(cn));
      } else if (name.equals(BuiltInNames.ENTRIES)) {
        result.add(EnumMembers.entriesFunction(cn));
      }
    }
  }

  @Override
  public final Set<Name> computeClassNames(
      DescriptorKindFilter kindFilter) {
    Preconditions2.checkNotNullParameter(kindFilter, "kindFilter");

    // Class names start from the member index's classifier names, then the supertype search adds
    // into the same set through the filter.
    Set<Name> result = IndexHelper.toMutableSet(((MemberIndex) this.memberIndex.invoke()).getClassifierNames());

    TypeConstants hc = TypeConstants.NO_LOCATION;

    LazyClassDescriptor cn = this.containingClass;

    Collection supertypes = (Collection) CollectionUtils.getSupertypes(cn);

    StaticScopeFilter staticScopeFilter = new StaticScopeFilter(cn, result, hc);
    SearchUtils.search(supertypes, CameraThreadCheck.KIND_4, staticScopeFilter);

    // values joins the class names of enum classes only.
    if (this.jClass.clazz.isEnum()) {
      result.add(BuiltInNames.VALUES);
    }
    return result;
  }

  @Override
  public final ContainingDeclaration getOwnerClassifier() {
    return this.containingClass;
  }
}
