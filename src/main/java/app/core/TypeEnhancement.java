package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Enhancement of types read from Java code: the nullability and mutability qualifiers found on a
 * Java signature are applied to each node of the type tree, walked in preorder.
 */
public final class TypeEnhancement
{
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
		if (type instanceof FlexibleTypeBase)
		{
			boolean isRaw = type instanceof RawFlexibleType;
			FlexibleTypeBase flexible = (FlexibleTypeBase) type;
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
}
