package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Expands type aliases at their use sites: the alias is replaced by its underlying type, with the
 * use-site arguments substituted and the use-site annotations and nullability merged in.
 */
public final class TypeAliasExpander
{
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
}
