/*
 * Approximates a type containing captured types by a pair of bounds, a lower and an upper type.
 * approximateCapturedType recurses through flexible types and type arguments. It records each
 * argument's range as a VarianceProjection, with inProjection as the lower end and outProjection
 * as the upper end, and buildApproximation turns those ranges back into projected arguments. The
 * companion also holds index and state checks that throw with formatted messages.
 */
package app.core

abstract class TypeApproximator {

    companion object {
        @JvmStatic
        fun approximateCapturedType(type: TypeDescriptor): ApproximationBounds {
            // A flexible type is split and its two bounds are approximated separately. The results
            // are recombined into two flexible types: one from both lower approximations and one
            // from both upper approximations, each tagged with the original type as its origin.
            if (FlexibleTypeSupport.isFlexible(type)) {
                val lowerCaptured = approximateCapturedType(FlexibleTypeSupport.lowerIfFlexible(type))
                val upperCaptured = approximateCapturedType(FlexibleTypeSupport.upperIfFlexible(type))
                return ApproximationBounds(
                    TypeOrigins.withOrigin(
                        FlexibleTypeFactory.flexibleType(
                            FlexibleTypeSupport.lowerIfFlexible(lowerCaptured.lower as TypeDescriptor),
                            FlexibleTypeSupport.upperIfFlexible(upperCaptured.lower as TypeDescriptor),
                        ),
                        type,
                    ),
                    TypeOrigins.withOrigin(
                        FlexibleTypeFactory.flexibleType(
                            FlexibleTypeSupport.lowerIfFlexible(lowerCaptured.upper as TypeDescriptor),
                            FlexibleTypeSupport.upperIfFlexible(upperCaptured.upper as TypeDescriptor),
                        ),
                        type,
                    )
                )
            }
            val computedType = type.getSupertypeInfo()
            // Anything that is not a TypeWithConstructor (CapturedType is one) is approximated
            // argument by argument. Arguments are walked only when there are some and their count
            // matches the parameters.
            if (type.getSupertypeInfo() !is TypeWithConstructor) {
                if (type.getTypeArguments().isNotEmpty() && type.getTypeArguments().size == computedType.getTypeParameters().size) {
                    val parameters = type.getTypeArguments()
                    val typeParams = computedType.getTypeParameters()

                    val lowerArguments = ArrayList<VarianceProjection>()
                    val upperArguments = ArrayList<VarianceProjection>()

                    for ((typeArgument, typeParameter) in parameters zip typeParams) {
                        val variance = typeParameter.getVariance()
                        // Branches by the ordinal of the effective variance; a star projection counts as OUT_VARIANCE.
                        val argument: VarianceProjection = when ((if (typeArgument.isStarProjection()) {
                            Variance.OUT_VARIANCE
                        } else {
                            VarianceRules.combine(variance, typeArgument.getProjectionKind())
                        }).ordinal) {
                            // Ordinal 0 pins both ends to the argument type. Ordinal 1 keeps the
                            // argument as the lower end with nullable Any above it. Ordinal 2 puts
                            // Nothing below the argument.
                            0 -> VarianceProjection(
                                typeParameter,
                                typeArgument.getType(),
                                typeArgument.getType(),
                            )
                            1 -> VarianceProjection(
                                typeParameter,
                                typeArgument.getType(),
                                DescriptorBuiltIns.builtIns(typeParameter).getNullableAnyType(),
                            )
                            2 -> VarianceProjection(
                                typeParameter,
                                DescriptorBuiltIns.builtIns(typeParameter).getNothingType(),
                                typeArgument.getType(),
                            )
                            else -> throw CodedException(9)
                        }
                        // A star projection goes unchanged into both lists. Other arguments have
                        // both ends approximated again, because they may themselves contain
                        // captured types.
                        if (typeArgument.isStarProjection()) {
                            lowerArguments.add(argument)
                            upperArguments.add(argument)
                        } else {
                            val lowerComponent = approximateCapturedType(argument.inProjection)
                            val lowerArgument = lowerComponent.lower as TypeDescriptor
                            val upperArgument = lowerComponent.upper as TypeDescriptor
                            val upperCaptured = approximateCapturedType(argument.outProjection)
                            val upperA = upperCaptured.lower as TypeDescriptor
                            val upperB = upperCaptured.upper as TypeDescriptor

                            // Note the names here: upperArgument is the upper approximation of
                            // inProjection and upperA the lower approximation of outProjection.
                            // Together they give the narrowest range, used for the lower result.
                            lowerArguments.add(VarianceProjection(
                                argument.typeParameter,
                                upperArgument,
                                upperA,
                            ))

                            // The widest range, from the lower approximation of inProjection up to
                            // the upper approximation of outProjection, is used for the upper
                            // result.
                            upperArguments.add(VarianceProjection(
                                argument.typeParameter,
                                lowerArgument,
                                upperB,
                            ))
                        }
                    }
                    // An inconsistent lower argument makes the whole lower bound Nothing.
                    val lowerProjection = if (lowerArguments.any {
                        !TypeCheckers.DEFAULT.isSubtypeOf(it.inProjection, it.outProjection)
                    }) {
                        FontApplier.builtIns(type).getNothingType()
                    } else {
                        buildApproximation(type, lowerArguments)
                    }
                    return ApproximationBounds(
                        lowerProjection,
                        buildApproximation(type, upperArguments)
                    )
                }
                // A type with no arguments, or with an argument count that differs from the
                // parameter count, is its own lower and upper bound.
                return ApproximationBounds(type, type)
            }

            val constructor = (computedType as TypeWithConstructor).getConstructor()
            // The projection's type is made nullable exactly when the captured type is, and it
            // forms the known end of the range.
            val projectedType = NullabilitySupport.makeNullableAsSpecified(constructor.getType(), type.isNullable())
            // Ordinal 1 gives bounds from the projection type up to nullable Any. Ordinal 2 gives
            // bounds from Nothing, with the captured type's nullability, up to the projection
            // type.
            when (constructor.getProjectionKind().ordinal) {
                1 -> {
                    val anyType = FontApplier.builtIns(type).getNullableAnyType()
                    return ApproximationBounds(projectedType, anyType)
                }
                2 -> {
                    val nothingType = NullabilitySupport.makeNullableAsSpecified(
                        FontApplier.builtIns(type).getNothingType(),
                        type.isNullable(),
                    )
                    return ApproximationBounds(nothingType, projectedType)
                }
                else -> throw AssertionError("Only nontrivial projections should have been captured, not: $constructor")
            }
        }

        @JvmStatic
        fun buildApproximation(
            type: TypeDescriptor,
            substitution: ArrayList<VarianceProjection>,
        ): TypeDescriptor {
            type.getTypeArguments().size
            substitution.size
            // Each VarianceProjection becomes one argument. Equal ends, or a parameter declared
            // IN_VARIANCE, give a plain argument of inProjection. Otherwise a projected argument
            // is built from the end that carries information.
            return TypeUtils2.substituteArguments(
                type,
                substitution.map {
                    TypeCheckers.DEFAULT.isSubtypeOf(it.inProjection, it.outProjection)
                    if (it.inProjection != it.outProjection && it.typeParameter.getVariance() != Variance.IN_VARIANCE) {
                        // A projection equal to the parameter's declared variance is written as INVARIANT.
                        if (ModuleContext.isNothing(it.inProjection) && it.typeParameter.getVariance() != Variance.IN_VARIANCE) {
                            LockWrapper(
                                it.outProjection,
                                if (Variance.OUT_VARIANCE == it.typeParameter.getVariance()) Variance.INVARIANT else Variance.OUT_VARIANCE,
                            )
                        } else if (ModuleContext.isAny(it.outProjection) && it.outProjection.isNullable()) {
                            LockWrapper(
                                it.inProjection,
                                if (Variance.IN_VARIANCE == it.typeParameter.getVariance()) Variance.INVARIANT else Variance.IN_VARIANCE,
                            )
                        } else {
                            LockWrapper(
                                it.outProjection,
                                if (Variance.OUT_VARIANCE == it.typeParameter.getVariance()) Variance.INVARIANT else Variance.OUT_VARIANCE,
                            )
                        }
                    } else {
                        LockWrapper(it.inProjection)
                    }
                },
            )
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index !in 0 until size) {
                // An empty range rejects every index, so size 0 fails even for index 0. A negative
                // index is reported first. A negative size with a non-negative index throws
                // IllegalArgumentException instead. For example, checkIndex(5, 3) reports index
                // (5) must be less than size (3).
                throw IndexOutOfBoundsException(
                    if (index < 0) {
                        LenientFormatter.format("%s (%s) must not be negative", "index", index)
                    } else if (size < 0) {
                        throw IllegalArgumentException("negative size: $size")
                    } else {
                        LenientFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
                    }
                )
            }
        }

        @JvmStatic
        fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
            // Accepts 0 <= fromIndex <= toIndex <= size, so an empty range at the end, such as (5,
            // 5, 5), passes.
            if (fromIndex < 0 || toIndex < fromIndex || toIndex > size) {
                throw IndexOutOfBoundsException(
                    if (fromIndex < 0 || fromIndex > size) {
                        outOfBoundsMessage(fromIndex, size, "start index")
                    } else if (toIndex < 0 || toIndex > size) {
                        outOfBoundsMessage(toIndex, size, "end index")
                    } else {
                        LenientFormatter.format(
                            "end index (%s) must not be less than start index (%s)",
                            toIndex,
                            fromIndex,
                        )
                    }
                )
            }
        }

        @JvmStatic
        fun outOfBoundsMessage(index: Int, size: Int, desc: String): String {
            return when {
                index < 0 -> {
                    LenientFormatter.format("%s (%s) must not be negative", desc, index)
                }
                size < 0 -> {
                    throw IllegalArgumentException("negative size: $size")
                }
                else -> {
                    LenientFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
                }
            }
        }

        @JvmStatic
        fun checkState(expression: String, condition: Boolean) {
            // Kotlin's check throws IllegalStateException with expression as its message when
            // condition is false, and the message lambda runs only in that case.
            check(condition) { expression }
        }
    }
}
