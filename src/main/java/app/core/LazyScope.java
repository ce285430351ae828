/*
 * Lazily resolves the members of a scope. The constructor wires per-name lookups and name sets
 * into the context's storage manager. Variable and function queries check the cached name set
 * before they invoke the per-name memo. resolveFunctionDescriptor turns a reflected method into a
 * FunctionDescriptor: it builds a child context, resolves type parameters, value parameters and
 * return type, then hands them to the subclass's createFunctionDescriptorImpl before it
 * initializes the descriptor.
 */
package app.core;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Per-name lookups and name sets are memoized through the shared SafeLazyImpl; subclasses supply
 * the compute and add methods that fill them.
 */
public abstract class LazyScope extends BaseScope {
    /**
     * Source of the resolver components, type resolvers and parent context used when building
     * function descriptors and parameter contexts.
     */
    public final ContainingDeclaration context;
    public final Scope3 packageFragment;
    public final ConstructorCache constructorsLazy;
    public final LazyValue2 declaredSetLazy;
    public final MemoizedFunction typeAliasesByName;
    public final CachedFunction classesByName;
    public final MemoizedFunction variablesByName;
    public final LazyValue2 functionNamesLazy;
    public final LazyValue2 propertyNamesLazy;
    public final LazyValue2 classNamesLazy;
    public final MemoizedFunction functionsByName;

    public LazyScope(ContainingDeclaration c, Scope3 packageFragment) {
        this.context = c;
        this.packageFragment = packageFragment;
        // Casting components to ResolverComponents means a context whose components have any other
        // type fails here with ClassCastException.
        SafeLazyImpl storageManager = ((ResolverComponents) c.components).storageManager;
        // Each cache gets a callback holding this scope plus an index. The index is the only thing
        // that tells the five LazyScopeValue callbacks apart, and likewise the four
        // LazyScopeLookup ones.
        constructorsLazy = new ConstructorCache(storageManager, new LazyScopeValue(this, 0));
        declaredSetLazy = new LazyValue2(storageManager, new LazyScopeValue(this, 1), 0);
        // Type aliases, variables and functions use createMapped, while classes use createCached,
        // so classesByName is a different kind of cache from the other per-name lookups.
        this.typeAliasesByName = storageManager.createMapped(new LazyScopeLookup(this, 0));
        this.classesByName = storageManager.createCached(new LazyScopeLookup(this, 1));
        this.variablesByName = storageManager.createMapped(new LazyScopeLookup(this, 2));
        functionNamesLazy = new LazyValue2(storageManager, new LazyScopeValue(this, 2), 0);
        propertyNamesLazy = new LazyValue2(storageManager, new LazyScopeValue(this, 3), 0);
        classNamesLazy = new LazyValue2(storageManager, new LazyScopeValue(this, 4), 0);
        this.functionsByName = storageManager.createMapped(new LazyScopeLookup(this, 3));
    }

    public abstract MemberScope newResolver();

    /**
     * Default adds nothing; subclasses may override it to append functions for the name.
     */
    public void addFunctionsByName(Name name, final ArrayList destination) {
    }

    public abstract void addNonDeclaredVariables(LinkedHashSet destination, Name name);

    public abstract Set computeFunctionNames(DescriptorKindFilter kindFilter, TypeConstants nameFilter);

    @Override
    public final Set getFunctionNames() {
        // The KProperty index must match the field's position in $$delegatedProperties: 0 is
        // function names, 1 is property names, 2 is class names.
        return (Set) LazyAccess.getValue(this.functionNamesLazy, $$delegatedProperties[0]);
    }

    public abstract Set computeVariableNames(DescriptorKindFilter kindFilter, TypeConstants nameFilter);

    @Override
    public final Set getPropertyNames() {
        return (Set) LazyAccess.getValue(this.propertyNamesLazy, $$delegatedProperties[1]);
    }

    public abstract Set computeClassNames(DescriptorKindFilter kindFilter);

    @Override
    public final Set getClassNames() {
        return (Set) LazyAccess.getValue(this.classNamesLazy, $$delegatedProperties[2]);
    }

    public abstract void addNonDeclaredFunctions(Name name, ArrayList functions);

    public abstract ClassReceiverParameter getOwnerDescriptor();

    public abstract NamedElement getOwnerClassifier();

    @Override
    public Collection getContributedVariables(final Name name, LookupLocation location) {
        // Names absent from getPropertyNames() return the shared empty list, so variablesByName is
        // never invoked or cached for them.
        if (!getPropertyNames().contains(name)) {
            return Annotations2.INSTANCE;
        }
        return (Collection) variablesByName.invoke(name);
    }

    @Override
    public Collection getContributedDescriptors(DescriptorKindFilter kindFilter, Transform2 nameFilter) {
        // Both filters are ignored: the whole collection held by constructorsLazy is returned.
        return (Collection) constructorsLazy.getValue();
    }

    @Override
    public Collection getContributedFunctions(final Name name, LookupLocation location) {
        // Names absent from getFunctionNames() return the shared empty list without invoking
        // functionsByName.
        if (!getFunctionNames().contains(name)) {
            return Annotations2.INSTANCE;
        }
        return (Collection) functionsByName.invoke(name);
    }

    /**
     * Builds and initializes a descriptor for one reflected method. It uses a child context whose
     * owner is the new function, so the method's type parameters resolve against that function.
     */
    public final FunctionDescriptor resolveFunctionDescriptor(MethodReference2 method) {
        ContainingDeclaration containingDeclaration = this.context;
        LazyAnnotations annotations = LazyAnnotationsFactory.createLazyAnnotations(containingDeclaration, method);
        // The final flag is true only if the declared scope has a classifier with the method's
        // name and the method takes no parameters. For example, Foo() beside a class Foo gives
        // true, and Foo(int) gives false.
        FunctionDescriptor function = FunctionDescriptor.create(getOwnerClassifier(), annotations, method.getName(),
                ((ResolverComponents) containingDeclaration.components).sourceElementFactory.createSourceElement(method),
                ((MemberScope) this.declaredSetLazy.getValue()).getContributedClassifier(method.getName()) != null && method.getValueParameters().isEmpty());
        Object parent = containingDeclaration.parentContext;
        ResolverComponents components = (ResolverComponents) containingDeclaration.components;
        FunctionContext functionContext = new FunctionContext(containingDeclaration, function, method, 0);
        ContainingDeclaration c = new ContainingDeclaration(components, functionContext, (Lazy) parent);
        ArrayList typeParameters = method.getTypeParameters();
        ArrayList arrayList = new ArrayList(ListUtils2.collectionSizeOrDefault(typeParameters));
        // If the resolver returns a null descriptor, checkNotNull fails instead of letting the
        // null into the list.
        for (ValueParameter typeParameter : (ArrayList<ValueParameter>) typeParameters) {
            TypeParameterDescriptor descriptor = ((TypeParameterResolver) c.typeParameterResolver).resolve(typeParameter);
            Preconditions2.checkNotNull(descriptor);
            arrayList.add(descriptor);
        }

        // Value parameters are resolved in the child context, so they see the function's type
        // parameters.
        ObserverRegistry parameters = resolveValueParameters(c, function, method.getValueParameters());
        TypeDescriptor returnType = resolveReturnType(method, c);
        // The subclass combines the type parameters, return type and parameter descriptors into
        // the signature whose parts initialize the descriptor.
        MethodSignatureData signature = createFunctionDescriptorImpl(method, arrayList, returnType, parameters.descriptors);
        ClassReceiverParameter receiver = getOwnerDescriptor();
        Annotations2 emptyList = Annotations2.INSTANCE;
        // Abstract wins over final; a method with neither modifier is OPEN.
        boolean isAbstract = Modifier.isAbstract(((Method) method.getMember()).getModifiers());
        boolean isFinal = Modifier.isFinal(((Method) method.getMember()).getModifiers());
        InsetsTypeHolder modality = isAbstract ? InsetsTypeHolder.ABSTRACT : isFinal ? InsetsTypeHolder.FINAL : InsetsTypeHolder.OPEN;
        BillerConfig sourceElement = SourceElements.toSourceElement(method.getSourceElement());
        EmptyAnnotations noAnnotations = EmptyAnnotations.EMPTY;
        function.initialize(null, receiver, emptyList, signature.typeParameters, signature.valueParameters, signature.returnType, modality, sourceElement, noAnnotations);
        // hasErrors is the flag from resolveValueParameters, which is set when any parameter
        // lacked a usable name.
        function.setParameterErrors(false, parameters.hasErrors);
        // Any error reported by createFunctionDescriptorImpl aborts resolution with
        // UnsupportedOperationException, so subclasses must return an empty error collection for
        // methods reached here.
        if (!((Collection) signature.errors).isEmpty()) {
            throw new UnsupportedOperationException("Should not be called");
        }
        return function;
    }

    public abstract MethodSignatureData createFunctionDescriptorImpl(
            MethodReference2 method,
            ArrayList methodTypeParameters,
            TypeDescriptor returnType,
            List valueParameters);

    /**
     * Converts each Java parameter, in order and with its index, into a ValueInfo owned by owner.
     * The returned ObserverRegistry carries that list plus a flag that becomes true once any
     * parameter falls back to a generated name.
     */
    public static ObserverRegistry resolveValueParameters(ContainingDeclaration c,
                                                          CallableDescriptor owner, List jValueParameters) {
        IterableAdapter g = CollectionJoiner.adapt((Iterable) jValueParameters);
        ArrayList destination = new ArrayList(ListUtils2.collectionSizeOrDefault(g));
        Iterator iterator = g.iterator();
        boolean empty = false;

        while (true) {
            ReadOnlyIterator readOnlyIterator = (ReadOnlyIterator) iterator;
            if (!readOnlyIterator.iterator.hasNext()) {
                break;
            }
            IndexedValue2 indexedValue = (IndexedValue2) readOnlyIterator.next();
            int i = indexedValue.index;
            JavaValueParameter parameter = (JavaValueParameter) indexedValue.value;
            LazyAnnotations annotations = LazyAnnotationsFactory.createLazyAnnotations(c, parameter);
            TypeUsage usage = TypeUsage.COMMON;
            Name name = null;
            TypeAttributes attributes = TypeResolver.createAttributes(usage, false, null, 7);
            ResolverComponents components = (ResolverComponents) c.components;
            ReflectTypeBase javaType = parameter.type;
            boolean isVararg = parameter.isVararg;
            TypeTransformer transformer = (TypeTransformer) c.typeResolver;
            ModuleContext module = components.module;
            Pair2 pair;
            // A vararg must be a GenericArrayTypeImpl3, otherwise an AssertionError names the
            // parameter. Its descriptor is paired with the module's converted type as the second
            // element; non-varargs leave the second element null.
            if (isVararg) {
                GenericArrayTypeImpl3 arrayType;
                if (javaType instanceof GenericArrayTypeImpl3) {
                    arrayType = (GenericArrayTypeImpl3) javaType;
                } else {
                    arrayType = null;
                }
                if (arrayType == null) {
                    throw new AssertionError("Vararg parameter should be an array: " + parameter);
                }
                SimpleTypeDescriptor arrayDescriptor = transformer.transformArrayType(arrayType, attributes, true);
                TypeDescriptor elementType = module.javaTypeResolver.toKotlinType(arrayDescriptor);
                pair = new Pair2(arrayDescriptor, elementType);
            } else {
                TypeDescriptor plainType = transformer.transformJavaType(javaType, attributes);
                pair = new Pair2(plainType, null);
            }

            TypeDescriptor type = (TypeDescriptor) pair.first;
            TypeDescriptor lowerType = (TypeDescriptor) pair.second;

            // In a one-parameter function named equals whose parameter type equals the module's
            // Any type, the parameter is named other whatever its Java name.
            if (Preconditions2.areEqual(owner.getName().asString(), "equals") && jValueParameters.size() == 1 && module.javaTypeResolver.getAnyType().equals(type)) {
                name = Name.identifier("other");
            } else {
                String name2 = parameter.name;
                if (name2 != null) {
                    name = Name.parse(name2);
                }
                // A null parameter name, or a null result from Name.parse, sets the error flag and
                // falls back to p plus the index. For example, an unnamed third parameter (i = 2)
                // becomes p2.
                if (name == null) {
                    empty = true;
                }

                if (name == null) {
                    name = Name.identifier("p" + i);
                }
            }
            destination.add(new ValueInfo(owner, null, i, annotations, name, type, false, false, false, lowerType,
                    components.sourceElementFactory.createSourceElement(parameter)));
        }

        List list = CollectionJoiner.join(destination);
        return new ObserverRegistry(list, empty);
    }

    /**
     * Default treats every function as visible; subclasses may narrow this.
     */
    public boolean isFunctionVisible(FunctionDescriptor function) {
        return true;
    }

    public static TypeDescriptor resolveReturnType(MethodReference2 method, ContainingDeclaration c) {
        Class declaringClass = ((Method) method.getMember()).getDeclaringClass();
        boolean isAnnotation = declaringClass.isAnnotation();
        // Return types of annotation member methods are resolved with the annotation flag set in
        // their attributes.
        TypeAttributes attributes = TypeResolver.createAttributes(TypeUsage.COMMON, isAnnotation, null, 6);
        ReflectTypeBase returnType = method.getReturnType();
        return ((TypeTransformer) c.typeResolver).transformJavaType(returnType, attributes);
    }

    @Override
    public String toString() {
        return "Lazy scope for " + getOwnerClassifier();
    }

    static {
        // The order here fixes the indexes used by getFunctionNames, getPropertyNames and
        // getClassNames.
        KClass owner = Reflection.getOrCreateKotlinClass(LazyScope.class);
        $$delegatedProperties = new KProperty[]{
                Reflection.property1(new PropertyReference1Impl(owner, "functionNamesLazy", "getFunctionNamesLazy()Ljava/util/Set;")),
                Reflection.property1(new PropertyReference1Impl(owner, "propertyNamesLazy", "getPropertyNamesLazy()Ljava/util/Set;")),
                Reflection.property1(new PropertyReference1Impl(owner, "classNamesLazy", "getClassNamesLazy()Ljava/util/Set;"))};
    }

    public static final KProperty[] $$delegatedProperties;
}
