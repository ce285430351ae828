package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The Kotlin-reflection roles of Base64Encoder, moved here unchanged: the original of a
 * descriptor, the flexible type deserializer (createTransaction, the TransactionFactory role that
 * only throws), the descriptor equivalence for overrides (areEquivalentTypes,
 * areEquivalentTypeParameters) and the simple type factory (createSimpleType). Nothing in the
 * tree calls them outside the Kotlin-reflection copy, which is far from whole (see the README's
 * left-out list), so this class stays out of the build.
 */
public final class Base64EncoderLibraryRoles implements TransactionFactory {

   /**
    * Follows the first overridden descriptor while getKind2() is 2; returns null if such a
    * descriptor overrides nothing.
    */
   public static Builtins getOriginalDescriptor(Descriptor2 descriptor) {
      while (descriptor instanceof CopyableDescriptor) {
         CopyableDescriptor copyable = (CopyableDescriptor) descriptor;
         if (copyable.getKind2() != 2) {
            break;
         }

         Collection overridden = copyable.getOverriddenDescriptors3();
         Preconditions2.checkNotNullExpressionValue(overridden, "getOverriddenDescriptors(...)");
         descriptor = (CopyableDescriptor) CollectionJoiner.firstOrNull((Iterable) overridden);
         if (descriptor == null) {
            return null;
         }
      }

      return descriptor.getBuiltIns();
   }

   @Override
   public TypeDescriptor createTransaction(RequestMessage proto, String flexibleId, TypeWithArguments lowerBound, TypeWithArguments upperBound) {
      Preconditions2.checkNotNullParameter(proto, "proto");
      Preconditions2.checkNotNullParameter(flexibleId, "flexibleId");
      Preconditions2.checkNotNullParameter(lowerBound, "lowerBound");
      Preconditions2.checkNotNullParameter(upperBound, "upperBound");
      throw new IllegalArgumentException("This method should not be used.");
   }

   /**
    * Compares by the pair's shared type; mixed or unmatched pairs fall back to plain equality.
    */
   public boolean areEquivalentTypes(NamedElement first, NamedElement second, boolean compareOriginals) {
      if (first instanceof ClassDescriptor && second instanceof ClassDescriptor) {
         ClassDescriptor firstController = (ClassDescriptor) first;
         ClassDescriptor secondController = (ClassDescriptor) second;
         return Preconditions2.areEqual(firstController.getKey(), secondController.getKey());
      } else if (first instanceof TypeParameterDescriptor && second instanceof TypeParameterDescriptor) {
         return this.areEquivalentTypeParameters((TypeParameterDescriptor) first, (TypeParameterDescriptor) second, compareOriginals, remarksValue.DEFAULT_CHECK);
      } else if (first instanceof Descriptor2 && second instanceof Descriptor2) {
         Descriptor2 firstDescriptor = (Descriptor2) first;
         Descriptor2 secondDescriptor = (Descriptor2) second;
         Preconditions2.checkNotNullParameter(firstDescriptor, "a");
         Preconditions2.checkNotNullParameter(secondDescriptor, "b");
         if (!firstDescriptor.equals(secondDescriptor)) {
            // Unequal descriptors match only with the same name, equal flags when both are
            // SpecialDescriptor, neither local, and differing unwrap() unless compareOriginals
            // finds the same original.
            if (Preconditions2.areEqual(firstDescriptor.getName(), secondDescriptor.getName())
                  && (!(firstDescriptor instanceof SpecialDescriptor) || !(secondDescriptor instanceof SpecialDescriptor) || ((SpecialDescriptor) firstDescriptor).getFlags() == ((SpecialDescriptor) secondDescriptor).getFlags())
                  && (!Preconditions2.areEqual(firstDescriptor.unwrap(), secondDescriptor.unwrap()) || compareOriginals && Preconditions2.areEqual(getOriginalDescriptor(firstDescriptor), getOriginalDescriptor(secondDescriptor)))
                  && !DescriptorUtils.isLocal(firstDescriptor)
                  && !DescriptorUtils.isLocal(secondDescriptor)) {
               NamedElement firstOwner = firstDescriptor.unwrap();
               NamedElement secondOwner = secondDescriptor.unwrap();
               boolean ownersMatch;
               // A CopyableDescriptor owner on either side makes owners unequal here, unlike
               // areEquivalentTypeParameters, which asks ownerCheck.
               if (!(firstOwner instanceof CopyableDescriptor) && !(secondOwner instanceof CopyableDescriptor)) {
                  ownersMatch = this.areEquivalentTypes(firstOwner, secondOwner, compareOriginals);
               } else {
                  ownersMatch = false;
               }

               if (ownersMatch) {
                  ConfigGateLibraryRoles gate = new ConfigGateLibraryRoles(firstDescriptor, secondDescriptor, compareOriginals);
                  TypeSubstitutor substitutor = new TypeSubstitutor(gate);
                  // Subtype checks must both return 1, in each direction, for the types to count
                  // as equivalent.
                  if (substitutor.checkSubtype(firstDescriptor, secondDescriptor, null, true).getResult() == 1
                        && substitutor.checkSubtype(secondDescriptor, firstDescriptor, null, true).getResult() == 1) {
                     return true;
                  }
               }
            }

            return false;
         } else {
            return true;
         }
      } else if (first instanceof ResultSource && second instanceof ResultSource) {
         return Preconditions2.areEqual(((Visitor) ((ResultSource) first)).value, ((Visitor) ((ResultSource) second)).value);
      } else {
         return Preconditions2.areEqual(first, second);
      }
   }

   public boolean areEquivalentTypeParameters(TypeParameterDescriptor first, TypeParameterDescriptor second, boolean compareOriginals, BooleanSuspendFunction ownerCheck) {
      Preconditions2.checkNotNullParameter(first, "a");
      Preconditions2.checkNotNullParameter(second, "b");
      // Equal parameters match at once; unequal ones with the same unwrap() never match.
      if (!first.equals(second)) {
         if (!Preconditions2.areEqual(first.unwrap(), second.unwrap())) {
            NamedElement firstOwner = first.unwrap();
            NamedElement secondOwner = second.unwrap();
            boolean ownersMatch;
            if (!(firstOwner instanceof CopyableDescriptor) && !(secondOwner instanceof CopyableDescriptor)) {
               ownersMatch = this.areEquivalentTypes(firstOwner, secondOwner, compareOriginals);
            } else {
               ownersMatch = ((Boolean) ownerCheck.invoke(firstOwner, secondOwner)).booleanValue();
            }

            // Besides matching owners, the parameters need the same index.
            if (ownersMatch && first.getIndex() == second.getIndex()) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   /**
    * When the chosen parameter is nullable, a substitution maps each parameter's type argument to
    * the argument at its position; otherwise parameters and arguments are paired as arrays.
    */
   public SimpleType createSimpleType(MemberContainer typeConstructor, List arguments) {
      Preconditions2.checkNotNullParameter(typeConstructor, "typeConstructor");
      Preconditions2.checkNotNullParameter(arguments, "arguments");
      List parameters = typeConstructor.getTypeParameters();
      Preconditions2.checkNotNullExpressionValue(parameters, "getParameters(...)");
      TypeParameterDescriptor parameter = (TypeParameterDescriptor) CollectionJoiner.elementOrNull(parameters);
      if (parameter != null && parameter.isNullable()) {
         List typeParameters = typeConstructor.getTypeParameters();
         Preconditions2.checkNotNullExpressionValue(typeParameters, "getParameters(...)");
         Iterable iterable = (Iterable) typeParameters;
         ArrayList typeArguments = new ArrayList<>(ListUtils2.collectionSizeOrDefault(iterable));
         for (TypeParameterDescriptor typeParameter : (Iterable<TypeParameterDescriptor>) iterable) {
            typeArguments.add(typeParameter.getTypeArgument());
         }

         Map map = MapUtilsKt.listToMap(CollectionJoiner.zip(typeArguments, (Iterable) arguments));
         return new TypeSubstitution(1, map);
      } else {
         TypeParameterDescriptor[] parameterArray = (TypeParameterDescriptor[]) ((Collection) parameters).toArray(new TypeParameterDescriptor[0]);
         LockHandle[] argumentArray = (LockHandle[]) ((Collection) arguments).toArray(new LockHandle[0]);
         return new TypeArgumentMap(parameterArray, argumentArray, false);
      }
   }
}
