package app.core;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Qualified;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.ReferenceQueue;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.Executor;

/**
 * One class serves many interfaces. kind selects what getValue, toString and parse do.
 */
public class InstanceFactory
	implements LongValueParser, TypeSupplier, Transformer4, FailureListener, AttachListener, ByteTransform, ValueProvider8, Sortable, FileEncoder, ResourceFactory, ValueProvider4
{
	public final int kind;

	public InstanceFactory(int kind)
	{
		this.kind = kind;
	}

	/**
	 * The view is not kept, and the kind is always 24.
	 */
	public InstanceFactory(View view)
	{
		this.kind = 24;
	}

	/**
	 * Returns a message for a type that cannot be instantiated, or null for a concrete class.
	 */
	public static String describeUninstantiable(Class rawType)
	{
		int modifiers = rawType.getModifiers();
		// Interfaces are checked first because Modifier.isAbstract is also true for them.
		if (Modifier.isInterface(modifiers))
		{
			return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: ".concat(
				rawType.getName());
		}
		if (Modifier.isAbstract(modifiers))
		{
			return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: ".concat(
				rawType.getName());
		}
		return null;
	}

	public static final CipherSuite registerCipherSuite(InstanceFactory companion, String javaName)
	{
		CipherSuite suite = new CipherSuite(javaName);
		// put replaces any suite already registered under the same name.
		CipherSuite.INSTANCES.put(javaName, suite);
		return suite;
	}

	/**
	 * Rewrites one simple type node using the qualifier at index, which is its slot in a preorder
	 * walk of the type tree. Returns the new type, or null when nothing changed, plus the number
	 * of slots the subtree used, so the caller's index stays aligned.
	 */
	public static FlaggedResult enhanceSimpleType(
		ClassDescriptor2 type,
		TypeQualifierLookup qualifiers,
		int index,
		TypePosition position,
		boolean isRawBound,
		boolean isSupertype)
	{
		TypePosition inflexible = TypePosition.INFLEXIBLE;
		// arguments of a raw bound are left alone when enhancing supertypes
		boolean enhanceArguments = !(isSupertype && isRawBound);
		if (position == inflexible && type.getArguments().isEmpty())
		{
			return new FlaggedResult(null, 1, false);
		}
		TypeKey2 classifier = type.getConstructor().getDeclarationDescriptor();
		if (classifier == null)
		{
			return new FlaggedResult(null, 1, false);
		}
		TypeQualifiers typeQualifiers = (TypeQualifiers) qualifiers.lookup(index);
		GroupedAnnotations unusedAnnotations = EnhancedTypeAnnotations.NULLABILITY;

		// read-only / mutable collection conversion
		TypeKey2 enhancedClassifier = null;
		if (position != inflexible && classifier instanceof ClassDescriptor)
		{
			ClassDescriptor classDescriptor = (ClassDescriptor) classifier;
			// Read-only is applied only on a flexible lower bound and mutable only on an upper
			// bound. Inflexible positions never change their classifier.
			if (typeQualifiers.mutability == Mutability.READ_ONLY && position == TypePosition.FLEXIBLE_LOWER)
			{
				String prefix = JavaToKotlinMap.namePrefix;
				UnsafeFqName fqName = DescriptorNames.fqNameUnsafe(classDescriptor);
				HashMap map = JavaToKotlinMap.mutableToReadOnly;
				if (map.containsKey(fqName))
				{
					FqName readOnlyName = (FqName) map.get(DescriptorNames.fqNameUnsafe(classDescriptor));
					if (readOnlyName == null)
					{
						// The key was present, so a null mapping is treated as a broken table
						// rather than as no mapping.
						throw new IllegalArgumentException("Given class " + classDescriptor + " is not a mutable collection");
					}
					enhancedClassifier = DescriptorBuiltIns.builtInsOf(classDescriptor).getClassByFqName(readOnlyName);
				}
			}
			else if (typeQualifiers.mutability == Mutability.MUTABLE && position == TypePosition.FLEXIBLE_UPPER)
			{
				String prefix = JavaToKotlinMap.namePrefix;
				UnsafeFqName fqName = DescriptorNames.fqNameUnsafe(classDescriptor);
				if (JavaToKotlinMap.readOnlyToMutable.containsKey(fqName))
				{
					enhancedClassifier = CollectionSupport.toMutable(classDescriptor);
				}
			}
		}

		Boolean enhancedNullability;
		if (position != inflexible)
		{
			Nullability nullability = typeQualifiers.nullability;
			int mapped;
			if (nullability == null)
			{
				mapped = -1;
			}
			else
			{
				mapped = EnhancementWhenMappings.$SwitchMap$_0oooo0$Nullability[nullability.ordinal()];
			}
			if (mapped == 1)
			{
				enhancedNullability = Boolean.TRUE;
			}
			else if (mapped == 2)
			{
				enhancedNullability = Boolean.FALSE;
			}
			else
			{
				enhancedNullability = null;
			}
		}
		else
		{
			enhancedNullability = null;
		}

		MemberContainer constructor;
		// Fall back to the original constructor when no replacement class was found or it has no
		// constructor.
		if (enhancedClassifier == null || (constructor = enhancedClassifier.getTypeConstructor()) == null)
		{
			constructor = type.getConstructor();
		}
		// This node takes one slot, so the first argument starts at index + 1. Each argument then
		// moves the index on by its own subtree size. For example, two plain arguments of one slot
		// each give a subtree size of 1 + 1 + 1 = 3.
		int nextIndex = index + 1;
		Iterable arguments = (Iterable) type.getArguments();
		List parameters = constructor.getParameters();
		Preconditions2.checkNotNullExpression(parameters, "getParameters(...)");
		Iterable parameterIterable = (Iterable) parameters;
		Iterator argumentIterator = arguments.iterator();
		Iterator parameterIterator = parameterIterable.iterator();
		// Arguments and parameters are paired up to the shorter of the two lists, and any extra
		// arguments are dropped.
		ArrayList enhancedArguments = new ArrayList<>(Math.min(CollectionUtils.sizeOrDefault(arguments), CollectionUtils.sizeOrDefault(parameterIterable)));
		while (argumentIterator.hasNext() && parameterIterator.hasNext())
		{
			Object next = argumentIterator.next();
			TypeParameterDescriptor parameter = (TypeParameterDescriptor) parameterIterator.next();
			ItemRef2 argument = (ItemRef2) next;
			SizedResult enhanced;
			if (!enhanceArguments)
			{
				// Size 0 means arguments skipped under a raw supertype bound do not move nextIndex
				// on.
				enhanced = new SizedResult(null, 0, 5);
			}
			else if (!argument.isStarProjection())
			{
				enhanced = enhanceType(argument.getType().unwrap(), qualifiers, nextIndex, isSupertype);
			}
			else if (((TypeQualifiers) qualifiers.lookup(nextIndex)).nullability == Nullability.FORCE_FLEXIBILITY)
			{
				KotlinTypeBase unwrapped = argument.getType().unwrap();
				enhanced = new SizedResult(
					TypeFactory.flexibleType(
						FlexibleTypes.lowerIfFlexible(unwrapped).makeNullableAsSpecified(false),
						FlexibleTypes.upperIfFlexible(unwrapped).makeNullableAsSpecified(true)),
					1,
					5);
			}
			else
			{
				enhanced = new SizedResult(null, 1, 5);
			}
			nextIndex += enhanced.size;
			KotlinTypeBase enhancedType = (KotlinTypeBase) enhanced.value;
			MetaRef projection;
			if (enhancedType != null)
			{
				Variance projectionKind = argument.getProjectionKind();
				Preconditions2.checkNotNullExpression(projectionKind, "getProjectionKind(...)");
				projection = TypeProjections.createProjection(enhancedType, projectionKind, parameter);
			}
			else if (enhancedClassifier != null && !argument.isStarProjection())
			{
				ClassicType argumentType = argument.getType();
				Preconditions2.checkNotNullExpression(argumentType, "getType(...)");
				Variance projectionKind = argument.getProjectionKind();
				Preconditions2.checkNotNullExpression(projectionKind, "getProjectionKind(...)");
				projection = TypeProjections.createProjection(argumentType, projectionKind, parameter);
			}
			else
			{
				// A null projection means the original argument is kept. When the classifier is
				// replaced, a star argument is rebuilt against the new parameter.
				projection = enhancedClassifier != null ? TypeHelpers.starProjectionOf(parameter) : null;
			}
			enhancedArguments.add(projection);
		}
		int subtreeSize = nextIndex - index;
		// Nothing changed anywhere, so return null. The subtree size is still reported so that
		// sibling indices stay correct.
		if (enhancedClassifier == null && enhancedNullability == null)
		{
			boolean anyEnhanced = false;
			for (Object projection : enhancedArguments)
			{
				if (projection != null)
				{
					anyEnhanced = true;
					break;
				}
			}
			if (!anyEnhanced)
			{
				return new FlaggedResult(null, subtreeSize, false);
			}
		}

		Annotations annotations = type.getAnnotations();
		GroupedAnnotations mutabilityAnnotations = EnhancedTypeAnnotations.MUTABILITY;
		GroupedAnnotations usedMutabilityAnnotations = enhancedClassifier == null ? null : mutabilityAnnotations;
		GroupedAnnotations nullabilityAnnotations = EnhancedTypeAnnotations.NULLABILITY;
		ArrayList annotationList = ArrayUtils.listOfNotNull(new Annotations[] {
			annotations,
			usedMutabilityAnnotations,
			enhancedNullability != null ? nullabilityAnnotations : null});
		int count = annotationList.size();
		if (count == 0)
		{
			throw new IllegalStateException("At least one Annotations object expected");
		}
		TypeConstructor attributes = AttributeConversion.fromAnnotations(
			count != 1 ? new GroupedAnnotations(1, ListUtils.toList(annotationList)) : (Annotations) ListUtils.single(annotationList));

		// enhanced arguments replace the original ones where present
		Iterable originalArguments = (Iterable) type.getArguments();
		Iterator enhancedIterator = enhancedArguments.iterator();
		Iterator originalIterator = originalArguments.iterator();
		ArrayList mergedArguments = new ArrayList<>(Math.min(CollectionUtils.sizeOrDefault(enhancedArguments), CollectionUtils.sizeOrDefault(originalArguments)));
		while (enhancedIterator.hasNext() && originalIterator.hasNext())
		{
			Object next = enhancedIterator.next();
			ItemRef2 argument = (ItemRef2) originalIterator.next();
			ItemRef2 replacement = (ItemRef2) next;
			if (replacement != null)
			{
				argument = replacement;
			}
			mergedArguments.add(argument);
		}
		ClassDescriptor2 enhancedType = TypeFactory.simpleType(
			attributes,
			constructor,
			mergedArguments,
			enhancedNullability != null ? enhancedNullability.booleanValue() : type.isMarkedNullable());
		ClassDescriptor2 result = typeQualifiers.definitelyNotNull ? new NotNullTypeWrapper(enhancedType) : enhancedType;
		// The warning flag is set only when nullability actually changed and the qualifier is
		// warning-only.
		boolean forWarnings = enhancedNullability != null && typeQualifiers.nullabilityForWarning;
		return new FlaggedResult(result, subtreeSize, forWarnings);
	}

	/**
	 * Enhances a flexible or simple type starting at slot index. Error types are left alone and
	 * take one slot.
	 */
	public static SizedResult enhanceType(KotlinTypeBase type, TypeQualifierLookup qualifiers, int index, boolean isSupertype)
	{
		boolean isError = ErrorChecks.isError(type);
		KotlinTypeBase enhanced = null;
		if (isError)
		{
			return new SizedResult(null, 1, 5);
		}
		if (type instanceof FlexibleType)
		{
			boolean isRaw = type instanceof RawFlexibleType;
			FlexibleType flexible = (FlexibleType) type;
			TypePosition lowerPosition = TypePosition.FLEXIBLE_LOWER;
			// Both bounds read the same starting slot. The reported size is taken from the lower
			// result.
			FlaggedResult lowerResult = enhanceSimpleType(flexible.lower, qualifiers, index, lowerPosition, isRaw, isSupertype);
			TypePosition upperPosition = TypePosition.FLEXIBLE_UPPER;
			FlaggedResult upperResult = enhanceSimpleType(flexible.upper, qualifiers, index, upperPosition, isRaw, isSupertype);
			ClassDescriptor2 upper = (ClassDescriptor2) upperResult.value;
			ClassDescriptor2 lower = (ClassDescriptor2) lowerResult.value;
			if (lower != null || upper != null)
			{
				// When neither bound is warning-only, a new flexible type replaces the old one. An
				// unchanged side keeps its original bound, and a raw type stays raw.
				if (!lowerResult.flag && !upperResult.flag)
				{
					ClassDescriptor2 originalUpper = flexible.upper;
					ClassDescriptor2 originalLower = flexible.lower;
					if (isRaw)
					{
						if (lower == null)
						{
							lower = originalLower;
						}
						ClassDescriptor2 upperBound = upper == null ? originalUpper : upper;
						enhanced = new RawFlexibleType(lower, upperBound);
					}
					else
					{
						if (lower == null)
						{
							lower = originalLower;
						}
						enhanced = TypeFactory.flexibleType(lower, upper == null ? originalUpper : upper);
					}
				}
				else
				{
					// Warning-only changes are attached to the original type instead of replacing
					// it. If only the upper bound changed, it is used for both bounds.
					KotlinTypeBase enhancement = lower;
					if (upper != null)
					{
						if (lower == null)
						{
							lower = upper;
						}
						enhancement = TypeFactory.flexibleType(lower, upper);
					}
					else
					{
						Preconditions2.checkNotNull(enhancement);
					}
					enhanced = Enhancements.wrap(type, enhancement);
				}
			}
			int size = lowerResult.size;
			return new SizedResult(enhanced, size, 5);
		}
		if (!(type instanceof ClassDescriptor2))
		{
			// Only flexible and simple types are expected here.
			throw new MissingBranchError(9);
		}
		FlaggedResult result = enhanceSimpleType((ClassDescriptor2) type, qualifiers, index, TypePosition.INFLEXIBLE, false, isSupertype);
		boolean forWarnings = result.flag;
		KotlinTypeBase enhancedType = (ClassDescriptor2) result.value;
		KotlinTypeBase wrapped = forWarnings ? Enhancements.wrap(type, enhancedType) : enhancedType;
		int size = result.size;
		return new SizedResult(wrapped, size, 5);
	}

	@Override
	public Object getValue()
	{
		switch (kind)
		{
			case 28:
			{
				List flagList = FlagRegistry.ALL;
				FlagState.INSTANCE.get();
				Long value = (Long) FlagValues.primaryFlag.read();
				// getClass throws if the stored flag value is null.
				value.getClass();
				return value;
			}

			default:
			{
				List flagList = FlagRegistry.ALL;
				FlagState.INSTANCE.get();
				// The Long is unboxed and cut to int, so a null value throws and values outside
				// the int range wrap.
				return (int) ((Long) FlagValues.countFlag.read()).longValue();
			}
		}
	}

	public static final InstanceFactory kindOne = new InstanceFactory(1);

	@Override
	public byte[] transform(byte[] input, int offset, int length)
	{
		// Copies input[offset, offset + length). For example, offset 2 and length 3 gives bytes 2
		// to 4. If the end is past the array, the copy is padded with zeros. A negative offset, an
		// offset past the end or a negative length throws.
		return Arrays.copyOfRange(input, offset, offset + length);
	}

	public static final InstanceFactory kindTwo = new InstanceFactory(2);
	public static final InstanceFactory kindThree = new InstanceFactory(3);
	public static final InstanceFactory kindFour = new InstanceFactory(4);
	public static final InstanceFactory kindFive = new InstanceFactory(5);
	public static final InstanceFactory kindSix = new InstanceFactory(6);
	public static final InstanceFactory kindSeven = new InstanceFactory(7);
	public static final InstanceFactory kindEight = new InstanceFactory(8);

	public static final InstanceFactory kindNine = new InstanceFactory(9);

	public static final InstanceFactory kindTen = new InstanceFactory(10);

	@Override
	public void onAttach(LifecycleCallback listener)
	{
	}

	@Override
	public void onDetach(LifecycleCallback listener)
	{
		listener.onStart();
	}

	@Override
	public BaseTaskHandle create(com.bumptech.glide.Glide imageView, AttachListener up, ConfigRegistry ds, Context context)
	{
		return new BaseTaskHandle(imageView, up, ds, context);
	}

	@Override
	public TypeDescriptor getValue2()
	{
		// This implementation is never meant to be reached.
		throw new IllegalStateException("This method should not be called");
	}

	public static final InstanceFactory kindTwentyEight = new InstanceFactory(28);

	public static final InstanceFactory kindTwentyNine = new InstanceFactory(29);

	@Override
	public Iterable getIterable(Object payload)
	{
		OverriddenDescriptor receiver = (OverriddenDescriptor) payload;
		PropertyRef[] properties = LazyHolder.delegatedProperties;
		return (Iterable) receiver.getOriginal().getOverriddenDescriptors();
	}

	public void checkDisjoint(Annotations cont, Annotations cont1)
	{
		HashSet all = new HashSet<>();
		Iterator f = cont.iterator();
		while (f.hasNext())
		{
			all.add(((ModuleValue) f.next()).getFqName());
		}

		Iterator l = cont1.iterator();
		while (l.hasNext())
		{
			all.contains(((ModuleValue) l.next()).getFqName());
		}
	}

	/**
	 * Expands the alias held by the scope at depth i and merges the use-site attributes dg into
	 * the result. z makes the result nullable, and z1 records the alias itself as the
	 * abbreviation.
	 */
	public ClassDescriptor2 expandType(
		Scope2 e,
		TypeConstructor dg, // annotations
		boolean z, // propagated nullability
		int i,
		boolean z1)
	{
		Variance sl = Variance.INVARIANT;
		Descriptor ag = (Descriptor) e.descriptor;
		ClassDescriptor2 expanded = ((Token) ag).getExpandedType();

		ItemRef2 expandedTypeOrRecursionProjection = expandAlias(
			new MetaRef(expanded, sl),
			e,
			null,
			i);

		ClassicType expandedClassicType = expandedTypeOrRecursionProjection.getType();
		Preconditions2.checkNotNullExpression(expandedClassicType, "getType(...)");
		ClassDescriptor2 s = TypeUtils2.asSimpleType(expandedClassicType);

		// Error types are returned without merging attributes or changing nullability.
		if (ErrorChecks.isError(s))
		{
			return s;
		}
		expandedTypeOrRecursionProjection.getProjectionKind();

		checkDisjoint(
			s.getAnnotations(),
			AttributeAnnotations.get(dg));

		if (!ErrorChecks.isError(s))
		{
			TypeConstructor dg1;
			if (ErrorChecks.isError(s))
			{
				dg1 = s.getAttributes();
			}
			else
			{
				AttributeArrayOwner a1 = s.getAttributes();
				Preconditions2.checkNotNullParameter(a1, "other");
				// With both sides empty, the use-site attributes are kept as they are.
				if (dg.isEmpty() && a1.isEmpty())
				{
					dg1 = dg;
				}
				else
				{
					// merge the annotation attributes of both sides, key by key
					ArrayList list = new ArrayList<>();
					Collection collection = ((ConcurrentHashMap) TypeConstructor.registry.idByKey).values();
					Preconditions2.checkNotNullExpression(collection, "<get-values>(...)");
					for (Number number : (Collection<Number>) collection)
					{
						int intValue = number.intValue();
						AnnotationsAttribute b1 = (AnnotationsAttribute) dg.attributeArray.get(intValue);
						AnnotationsAttribute b2 = (AnnotationsAttribute) a1.attributeArray.get(intValue);
						if (b1 == null)
						{
							if (b2 != null)
							{
								if (b1 != null)
								{
									Annotations merged = AnnotationsMerge.compose(b2.annotations, b1.annotations);
									b2 = new AnnotationsAttribute(merged);
								}
							}
							else
							{
								b2 = null;
							}
						}
						else
						{
							if (b2 != null)
							{
								// Where both sides have an attribute for a key, they are composed
								// with the use-site side first.
								Annotations merged = AnnotationsMerge.compose(b1.annotations, b2.annotations);
								b1 = new AnnotationsAttribute(merged);
							}
							b2 = b1;
						}
						CollectionsExt.addIfNotNull(list, b2);
					}
					dg1 = AttributeFactory.create(list);
				}
			}
			s = TypeUtils2.replace(s, null, dg1, 1);
		}

		ClassDescriptor2 s2 = TypeHelpers.makeNullableIfNeeded(s, z);
		if (z1)
		{
			AliasTypeConstructor aliasConstructor = ((Token) ag).typeConstructor;
			Preconditions2.checkNotNullExpression(aliasConstructor, "getTypeConstructor(...)");
			// The abbreviation is built from dg, the alias constructor and the arguments as
			// written.
			return TypeUtils3.withAbbreviation(
				s2,
				TypeFactory.simpleTypeWithScope(MemberScopes.EMPTY, dg, aliasConstructor, (List) e.arguments, z));
		}
		return s2;
	}

	public ItemRef2 expandAlias(
		ItemRef2 typeProjection,
		Scope2 e,
		TypeParameterDescriptor ah1,
		int i)
	{
		Descriptor ag = (Descriptor) e.descriptor;

		// Nested aliases raise i by one per level. Past 100 levels, expansion is aborted.
		if (i > 100)
		{
			throw new AssertionError(
				"Too deep recursion while expanding type alias " + ((FqName) ag).getName());
		}

		// A star projection needs the parameter it stands for, so ah1 must be non-null here.
		if (typeProjection.isStarProjection())
		{
			Preconditions2.checkNotNull(ah1);
			return TypeHelpers.starProjectionOf(ah1);
		}

		ClassicType type = typeProjection.getType();
		Preconditions2.checkNotNullExpression(type, "getType(...)");

		MemberContainer constructor = type.getConstructor();
		Preconditions2.checkNotNullParameter(constructor, "constructor");
		TypeKey2 ig = constructor.getDeclarationDescriptor();

		ItemRef2 expandedProjection;
		if (ig instanceof TypeParameterDescriptor)
		{
			// A type parameter of the alias is replaced by the argument mapped to it in the scope.
			expandedProjection = (ItemRef2) ((Map) e.mapping).get(ig);
		}
		else
		{
			expandedProjection = null;
		}

		Variance sl = Variance.INVARIANT;

		// Not a mapped parameter, so only types that still contain alias parameters need
		// rewriting. Anything else comes back unchanged.
		if (expandedProjection == null)
		{
			ClassDescriptor2 classDescriptor = TypeUtils2.asSimpleType(typeProjection.getType().unwrap());
			if (!ErrorChecks.isError(classDescriptor)
				&& TypeHelpers.containsMatching(classDescriptor, Predicate2.TYPE_ALIAS_PARAMETER, null))
			{
				MemberContainer ig1 = classDescriptor.getConstructor();
				TypeKey2 ig2 = ig1.getDeclarationDescriptor();
				ig1.getParameters().size();
				classDescriptor.getArguments().size();

				if (!(ig2 instanceof TypeParameterDescriptor))
				{
					boolean isAlias = ig2 instanceof Descriptor;
					int index = 0;
					if (isAlias)
					{
						Descriptor alias = (Descriptor) ig2;
						// An alias that is already being expanded produces an error type instead
						// of endless recursion.
						if (e.isRecursion(alias))
						{
							return new MetaRef(
								ErrorTypes.createErrorType(
									ErrorKind.RECURSIVE_TYPE_ALIAS,
									((FqName) alias).getName().value),
								sl);
						}

						Iterable arguments = (Iterable) classDescriptor.getArguments();
						ArrayList expandedArguments = new ArrayList<>(CollectionUtils.sizeOrDefault(arguments));
						for (Object argument : arguments)
						{
							int next = index + 1;
							if (index < 0)
							{
								CollectionUtils.throwIndexOverflow();
								throw null;
							}
							expandedArguments.add(expandAlias(
								(ItemRef2) argument,
								e,
								(TypeParameterDescriptor) ig1.getParameters().get(index),
								i + 1));
							index = next;
						}

						// A nested alias is expanded one level deeper. It keeps its substituted
						// form as the abbreviation.
						ClassDescriptor2 expandedPrevious = TypeUtils3.withAbbreviation(
							expandType(
								AnimatorUtils.create(e, alias, expandedArguments),
								classDescriptor.getAttributes(),
								classDescriptor.isMarkedNullable(),
								i + 1,
								false),
							substituteArguments(classDescriptor, e, i));
						return new MetaRef(expandedPrevious, typeProjection.getProjectionKind());
					}

					ClassicType bn2 = substituteArguments(classDescriptor, e, i);
					Substitutors.create(bn2);
					for (Object item : bn2.getArguments())
					{
						int next = index + 1;
						if (index < 0)
						{
							CollectionUtils.throwIndexOverflow();
							throw null;
						}
						ItemRef2 argument = (ItemRef2) item;
						if (!argument.isStarProjection())
						{
							ClassicType argumentType = argument.getType();
							Preconditions2.checkNotNullExpression(argumentType, "getType(...)");
							if (!TypeHelpers.containsMatching(argumentType, Predicate2.TYPE_ALIAS, null))
							{
								ItemRef2 originalArgument = (ItemRef2) classDescriptor.getArguments().get(index);
								TypeParameterDescriptor parameter = (TypeParameterDescriptor) classDescriptor.getConstructor().getParameters().get(index);
							}
						}
						index = next;
					}
					return new MetaRef(bn2, typeProjection.getProjectionKind());
				}
			}

			return typeProjection;
		}

		if (expandedProjection.isStarProjection())
		{
			Preconditions2.checkNotNull(ah1);
			return TypeHelpers.starProjectionOf(ah1);
		}

		ClassicType classicType = expandedProjection.getType().unwrap();
		Variance sl1 = expandedProjection.getProjectionKind();
		Preconditions2.checkNotNullExpression(sl1, "getProjectionKind(...)");
		Variance sl2 = typeProjection.getProjectionKind();
		Preconditions2.checkNotNullExpression(sl2, "getProjectionKind(...)");

		// variance written at the use site against the one of the substituted argument
		if (sl2 != sl1 && sl2 != sl)
		{
			if (sl1 == sl)
			{
				sl1 = sl2;
			}
			else
			{
				Preconditions2.checkNotNullParameter(ag, "typeAlias");
			}
		}

		// variance declared on the type parameter
		Variance sl4;
		if (ah1 == null || (sl4 = ah1.getVariance()) == null)
		{
			sl4 = sl;
		}
		// Every branch leaves sl equal to sl1. The checks only touch the alias.
		if (sl4 != sl1 && sl4 != sl)
		{
			if (sl1 != sl)
			{
				Preconditions2.checkNotNullParameter(ag, "typeAlias");
				sl = sl1;
			}
		}
		else
		{
			sl = sl1;
		}

		checkDisjoint(
			type.getAnnotations(),
			classicType.getAnnotations());
		// A nullable mark written at the use site carries over to the substituted type.
		ClassDescriptor2 s = TypeHelpers.makeNullableIfNeeded(
			TypeUtils2.asSimpleType(classicType),
			type.isMarkedNullable());

		TypeConstructor dg = type.getAttributes();
		if (!ErrorChecks.isError(s))
		{
			if (ErrorChecks.isError(s))
			{
				dg = s.getAttributes();
			}
			else
			{
				AttributeArrayOwner a1 = s.getAttributes();
				dg.getClass();
				Preconditions2.checkNotNullParameter(a1, "other");
				if (!dg.isEmpty() || !a1.isEmpty())
				{
					// merge the annotation attributes of both sides, key by key
					ArrayList list = new ArrayList<>();
					Collection collection = ((ConcurrentHashMap) TypeConstructor.registry.idByKey).values();
					Preconditions2.checkNotNullExpression(collection, "<get-values>(...)");
					for (Number number : (Collection<Number>) collection)
					{
						int intValue = number.intValue();
						AnnotationsAttribute b1 = (AnnotationsAttribute) dg.attributeArray.get(intValue);
						AnnotationsAttribute b2 = (AnnotationsAttribute) a1.attributeArray.get(intValue);
						if (b1 == null)
						{
							if (b2 != null)
							{
								if (b1 != null)
								{
									b2 = new AnnotationsAttribute(AnnotationsMerge.compose(b2.annotations, b1.annotations));
								}
							}
							else
							{
								b2 = null;
							}
						}
						else
						{
							if (b2 != null)
							{
								b1 = new AnnotationsAttribute(AnnotationsMerge.compose(b1.annotations, b2.annotations));
							}
							b2 = b1;
						}
						CollectionsExt.addIfNotNull(list, b2);
					}
					dg = AttributeFactory.create(list);
				}
			}
			s = TypeUtils2.replace(s, null, dg, 1);
		}
		return new MetaRef(s, sl);
	}

	public boolean isVariant()
	{
		return this instanceof ArcEdgeShape;
	}

	public void drawPoint(float f, float f1, float f2, PathBuilder m)
	{
		m.lineTo(f, 0.0F);
	}

	/**
	 * Picks a creator in a fixed order: EnumSet and EnumMap first, then a no-arg constructor, then
	 * default collection and map types, then a message for abstract types, and finally a
	 * reflective creator.
	 */
	public ObjectFactory findObjectConstructor(TypeReference token)
	{
		Map map = Collections.EMPTY_MAP;
		Type type = token.type;
		if (map.get(type) != null)
		{
			throw new ClassCastException();
		}
		Class c1 = token.rawType;
		if (map.get(c1) != null)
		{
			throw new ClassCastException();
		}
		// EnumSet is abstract and EnumMap has no no-arg constructor, so both are handled before
		// the constructor lookup.
		boolean assignableFrom = EnumSet.class.isAssignableFrom(c1);
		ObjectFactory creator = null;
		ObjectFactory specialCreator;
		if (assignableFrom)
		{
			specialCreator = new EnumSetCreator(18, type);
		}
		else if (c1 == EnumMap.class)
		{
			specialCreator = new EnumMapCreator(17, type);
		}
		else
		{
			specialCreator = null;
		}
		if (specialCreator != null)
		{
			return specialCreator;
		}
		List list = Collections.EMPTY_LIST;
		AccessFilters.check();

		// no-args constructor of a concrete class
		ObjectFactory defaultCreator = null;
		if (!Modifier.isAbstract(c1.getModifiers()))
		{
			Constructor declaredConstructor = null;
			try
			{
				declaredConstructor = c1.getDeclaredConstructor((Class[]) null);
			}
			catch (NoSuchMethodException e)
			{
			}
			if (declaredConstructor != null)
			{
				RecordSupport recordSupport = ReflectionSupport.RECORD_HELPER;
				String message;
				try
				{
					// If setAccessible fails, nothing is thrown here. The message is carried by a
					// creator that reports it when used.
					declaredConstructor.setAccessible(true);
					message = null;
				}
				catch (Exception e)
				{
					message = "Failed making constructor '" + ReflectionSupport.describeConstructor(declaredConstructor)
						+ "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: "
						+ e.getMessage();
				}
				if (message != null)
				{
					defaultCreator = new InaccessibleCreator(message);
				}
				else
				{
					defaultCreator = new ReflectiveCreator(16, declaredConstructor);
				}
			}
		}
		if (defaultCreator != null)
		{
			return defaultCreator;
		}

		// More specific interfaces are tested first. SortedSet comes before Set, and
		// ConcurrentNavigableMap before ConcurrentMap before SortedMap.
		if (Collection.class.isAssignableFrom(c1))
		{
			if (SortedSet.class.isAssignableFrom(c1))
			{
				creator = new SortedSetCreator(13);
			}
			else if (Set.class.isAssignableFrom(c1))
			{
				creator = new SetCreator(13);
			}
			else if (Queue.class.isAssignableFrom(c1))
			{
				creator = new QueueCreator(13);
			}
			else
			{
				creator = new ListCreator(13);
			}
		}
		else if (Map.class.isAssignableFrom(c1))
		{
			if (ConcurrentNavigableMap.class.isAssignableFrom(c1))
			{
				creator = new NavigableMapCreator(13);
			}
			else if (ConcurrentMap.class.isAssignableFrom(c1))
			{
				creator = new ConcurrentMapCreator(13);
			}
			else if (SortedMap.class.isAssignableFrom(c1))
			{
				creator = new SortedMapCreator(14);
			}
			else
			{
				boolean nonStringKey = false;
				// Raw maps and maps whose key type is assignable to String use TreeMapCreator. Any
				// other key type uses CollectionSupport.
				if (type instanceof ParameterizedType)
				{
					Class<String> stringClass = String.class;
					Type keyType = ((ParameterizedType) type).getActualTypeArguments()[0];
					nonStringKey = !stringClass.isAssignableFrom(new TypeReference<>(keyType).rawType);
				}
				if (nonStringKey)
				{
					creator = new CollectionSupport(14);
				}
				else
				{
					creator = new TreeMapCreator(14);
				}
			}
		}
		if (creator != null)
		{
			return creator;
		}
		// Reached only when no other creator fits.
		String s = describeUninstantiable(c1);
		if (s != null)
		{
			return new AbstractTypeCreator(s);
		}
		return new ReflectiveCreator(15, c1);
	}

	public ClassDescriptor2 substituteArguments(ClassDescriptor2 s, Scope2 e, int i)
	{
		MemberContainer constructor = s.getConstructor();
		Iterable arguments = (Iterable) s.getArguments();
		int size = CollectionUtils.sizeOrDefault(arguments);
		ArrayList list = new ArrayList<>(size);
		int index = 0;
		for (Object item : arguments)
		{
			int next = index + 1;
			if (index < 0)
			{
				CollectionUtils.throwIndexOverflow();
				throw null;
			}
			ItemRef2 argument = (ItemRef2) item;
			ItemRef2 expanded = expandAlias(argument, e, (TypeParameterDescriptor) constructor.getParameters().get(index), i + 1);
			if (!expanded.isStarProjection())
			{
				Variance projectionKind = expanded.getProjectionKind();
				ClassicType expandedType = TypeHelpers.makeTypeNullableIfNeeded(expanded.getType(), argument.getType().isMarkedNullable());
				expanded = new MetaRef(expandedType, projectionKind);
			}
			list.add(expanded);
			index = next;
		}
		return TypeUtils2.replace(s, list, null, 2);
	}

	@Override
	public Object convert(Object o)
	{
		return Byte.valueOf(((ByteSource) o).readByte());
	}

	@Override
	public void onError(int i, Serializable cause)
	{
		if (i != 6 && i != 7 && i != 8)
		{
			return;
		}
		Throwable error = (Throwable) cause;
	}

	@Override
	public void onFailure(Exception e)
	{
	}

	@Override
	public int getPriority(DecodeOptions k)
	{
		return 1;
	}

	@Override
	public String toString()
	{
		switch (kind)
		{
			case 14:
				// Kind 14 prints the empty map form, "{}".
				return Collections.EMPTY_MAP.toString();

			case 5:
				return "coil.request.NullRequestData";

			default:
				return super.toString();
		}
	}

	@Override
	public boolean accept(Object data, File file, DecodeOptions k)
	{
		AnimatedDrawable domainModel = (AnimatedDrawable) ((Resource) data).get();
		try
		{
			// A read-only view is written, so the decoder buffer's own position is left untouched.
			StreamUtils.writeToFile(((DrawableTarget) domainModel.state.frameLoader).decoder.data.asReadOnlyBuffer(), file);
			return true;
		}
		catch (IOException e)
		{
			Log.isLoggable("GifEncoder", 5);
			return false;
		}
	}

	public static AppRegistry registry;

	/**
	 * Lookups are synchronized on this instance because they fill the shared INSTANCES map.
	 */
	public synchronized CipherSuite forJavaName(String javaName)
	{
		Preconditions2.checkNotNullParameter(javaName, "javaName");
		LinkedHashMap map = CipherSuite.INSTANCES;
		CipherSuite suite = (CipherSuite) map.get(javaName);
		if (suite == null)
		{
			// the same suite may be known under the other of the TLS_ / SSL_ prefixes
			String secondaryName;
			// "TLS_X" is also looked up as "SSL_X", and the reverse. A name with neither prefix is
			// simply looked up again.
			if (StringChecks.startsWith(javaName, "TLS_", false))
			{
				String rest = javaName.substring(4);
				Preconditions2.checkNotNullExpression(rest, "this as java.lang.String).substring(startIndex)");
				secondaryName = "SSL_".concat(rest);
			}
			else if (StringChecks.startsWith(javaName, "SSL_", false))
			{
				String rest = javaName.substring(4);
				Preconditions2.checkNotNullExpression(rest, "this as java.lang.String).substring(startIndex)");
				secondaryName = "TLS_".concat(rest);
			}
			else
			{
				secondaryName = javaName;
			}
			suite = (CipherSuite) map.get(secondaryName);
			if (suite == null)
			{
				suite = new CipherSuite(javaName);
			}
			// The result is cached under the requested name, so both spellings share one suite
			// object.
			map.put(javaName, suite);
		}
		return suite;
	}

	@Override
	public Object parse(ComponentContainer gs)
	{
		switch (kind)
		{
			case 3:
			{
				// Kind 3 wraps the Executor registered under the Background qualifier.
				Object obj = gs.get(Qualified.qualified(Background.class, Executor.class));
				Preconditions2.checkNotNullExpression(obj, "get(...)");
				Executor executor = (Executor) obj;

				return new ExecutorHolder(executor);
			}

			default:
			{
				WeakRefRegistry component = new WeakRefRegistry();
				ReferenceQueue queue = component.queue;
				Set refs = component.refs;
				// The registry puts a reference to itself into its own refs set, which the cleaner
				// task also receives.
				refs.add(new TrackedReference(component, queue, refs));
				CleanerTask task = new CleanerTask(queue, 13, refs);
				// daemon thread that drains the reference queue
				Thread thread = new Thread(task, "MlKitCleaner");
				// As a daemon, the cleaner thread does not keep the process alive. Each call
				// through this branch starts another thread.
				thread.setDaemon(true);
				thread.start();
				return component;
			}
		}
	}
}
