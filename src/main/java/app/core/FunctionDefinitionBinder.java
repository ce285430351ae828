/*
 * Records the qualifier layout of one function signature on a builder, with the layout picked by
 * caseIndex. defineFunctions casts its argument to FunctionEnhancementBuilder and checks the two
 * stored type names and the builder. It then declares each parameter in order through parameter
 * and the result through returns, giving each a set of JavaTypeQualifiers. Cases 0 to 4 each build
 * their own layout, and any other index takes the default branch.
 */
package app.core;

public final class FunctionDefinitionBinder implements ScopeFunction {
    /**
     * Chooses the branch in defineFunctions; negative values and values above 4 both use the
     * default branch.
     */
    public final int caseIndex;

    /**
     * Always the first declared parameter; in cases 0 to 3 it is also the type given to returns.
     */
    public final String objectType;

    /**
     * Declared as the function parameter in cases 0 to 3, but used as the return type in case 4
     * and the default, which check it under the $JUOptional label.
     */
    public final String functionType;

    /**
     * Arguments arrive as objectType, caseIndex, functionType, an order unlike the field
     * declarations, so callers must keep the index in the middle.
     */
    public FunctionDefinitionBinder(String str, int i, String str2) {
        this.caseIndex = i;
        this.objectType = str;
        this.functionType = str2;
    }

    @Override // app.core.ScopeFunction
    public final Object defineFunctions(Object scope) {
        int i = this.caseIndex;
        // The cast runs before any null check, so a scope of another type fails here with
        // ClassCastException, while a null scope passes the cast and is caught by the check in its
        // branch.
        FunctionEnhancementBuilder functionScope = (FunctionEnhancementBuilder) scope;
        // Every branch null-checks both names and the scope before any scope call, and always
        // returns UnitSingleton.INSTANCE.
        switch (i) {
            case 0: {
                String object = this.objectType;
                NullChecks.checkParameterNotNull(object, "$JLObject");
                String biFunction = this.functionType;
                NullChecks.checkParameterNotNull(biFunction, "$JFBiFunction");
                NullChecks.checkParameterNotNull(functionScope, "$this$function");
                // Layout: object gets OBJECT_ARGUMENT; the BiFunction gets OBJECT_ARGUMENT,
                // OBJECT_ARGUMENT, RETURN_VALUE, RETURN_VALUE; the result gets RETURN_VALUE. Slots
                // 2 and 3 are filled after the first parameter call but before the array is
                // passed.
                JavaTypeQualifiers[] functionQualifiers = new JavaTypeQualifiers[4];
                JavaTypeQualifiers[] objectQualifiers = new JavaTypeQualifiers[1];
                JavaTypeQualifiers objectArgument = TypeQualifiers.OBJECT_ARGUMENT;
                objectQualifiers[0] = objectArgument;
                functionQualifiers[0] = objectArgument;
                functionQualifiers[1] = objectArgument;
                functionScope.parameter(object, objectQualifiers);
                JavaTypeQualifiers returnValue = TypeQualifiers.RETURN_VALUE;
                functionQualifiers[2] = returnValue;
                functionQualifiers[3] = returnValue;
                functionScope.parameter(biFunction, functionQualifiers);
                functionScope.returns(object, returnValue);
                return UnitSingleton.INSTANCE;
            }
            case 1: {
                String object2 = this.objectType;
                NullChecks.checkParameterNotNull(object2, "$JLObject");
                String function = this.functionType;
                NullChecks.checkParameterNotNull(function, "$JFFunction");
                NullChecks.checkParameterNotNull(functionScope, "$this$function");
                // Layout: object gets OBJECT_ARGUMENT, the Function gets OBJECT_ARGUMENT in all
                // three slots, and the result gets a one-element array holding OBJECT_ARGUMENT
                // rather than a lone qualifier.
                JavaTypeQualifiers[] resultQualifiers = new JavaTypeQualifiers[1];
                JavaTypeQualifiers[] functionQualifiers = new JavaTypeQualifiers[3];
                JavaTypeQualifiers[] objectQualifiers = new JavaTypeQualifiers[1];
                JavaTypeQualifiers objectArgument = TypeQualifiers.OBJECT_ARGUMENT;
                objectQualifiers[0] = objectArgument;
                functionQualifiers[0] = objectArgument;
                functionQualifiers[1] = objectArgument;
                functionQualifiers[2] = objectArgument;
                functionScope.parameter(object2, objectQualifiers);
                resultQualifiers[0] = objectArgument;
                functionScope.parameter(function, functionQualifiers);
                functionScope.returns(object2, resultQualifiers);
                return UnitSingleton.INSTANCE;
            }
            case 2: {
                String object3 = this.objectType;
                NullChecks.checkParameterNotNull(object3, "$JLObject");
                String biFunction2 = this.functionType;
                NullChecks.checkParameterNotNull(biFunction2, "$JFBiFunction");
                NullChecks.checkParameterNotNull(functionScope, "$this$function");
                // Same as case 0 except slot 2 of the BiFunction, which is FUNCTION_ARGUMENT,
                // giving OBJECT, OBJECT, FUNCTION, RETURN.
                JavaTypeQualifiers[] functionQualifiers = new JavaTypeQualifiers[4];
                JavaTypeQualifiers[] objectQualifiers = new JavaTypeQualifiers[1];
                JavaTypeQualifiers objectArgument = TypeQualifiers.OBJECT_ARGUMENT;
                objectQualifiers[0] = objectArgument;
                functionQualifiers[0] = objectArgument;
                functionQualifiers[1] = objectArgument;
                functionScope.parameter(object3, objectQualifiers);
                functionQualifiers[2] = TypeQualifiers.FUNCTION_ARGUMENT;
                // The chained assignment stores RETURN_VALUE in slot 3 and keeps it for the result
                // qualifier.
                JavaTypeQualifiers returnValue = functionQualifiers[3] = TypeQualifiers.RETURN_VALUE;
                functionScope.parameter(biFunction2, functionQualifiers);
                functionScope.returns(object3, returnValue);
                return UnitSingleton.INSTANCE;
            }
            case 3: {
                String object4 = this.objectType;
                NullChecks.checkParameterNotNull(object4, "$JLObject");
                String biFunction3 = this.functionType;
                NullChecks.checkParameterNotNull(biFunction3, "$JFBiFunction");
                NullChecks.checkParameterNotNull(functionScope, "$this$function");
                // objectType is declared twice, first with OBJECT_ARGUMENT and then with
                // FUNCTION_ARGUMENT, so the BiFunction becomes the third parameter, with slots
                // OBJECT, FUNCTION, FUNCTION, RETURN.
                JavaTypeQualifiers[] functionQualifiers = new JavaTypeQualifiers[4];
                JavaTypeQualifiers[] objectQualifiers = new JavaTypeQualifiers[1];
                functionQualifiers[0] = objectQualifiers[0] = TypeQualifiers.OBJECT_ARGUMENT;
                functionScope.parameter(object4, objectQualifiers);
                JavaTypeQualifiers[] secondQualifiers = new JavaTypeQualifiers[1];
                JavaTypeQualifiers functionArgument = TypeQualifiers.FUNCTION_ARGUMENT;
                secondQualifiers[0] = functionArgument;
                functionQualifiers[1] = functionArgument;
                functionQualifiers[2] = functionArgument;
                functionScope.parameter(object4, secondQualifiers);
                JavaTypeQualifiers returnValue = functionQualifiers[3] = TypeQualifiers.RETURN_VALUE;
                functionScope.parameter(biFunction3, functionQualifiers);
                functionScope.returns(object4, returnValue);
                return UnitSingleton.INSTANCE;
            }
            case 4: {
                String object5 = this.objectType;
                NullChecks.checkParameterNotNull(object5, "$JLObject");
                String uOptional = this.functionType;
                NullChecks.checkParameterNotNull(uOptional, "$JUOptional");
                NullChecks.checkParameterNotNull(functionScope, "$this$function");
                // Only one parameter here: objectType with FUNCTION_ARGUMENT; functionType is the
                // result, qualified OBJECT_ARGUMENT then FUNCTION_ARGUMENT.
                JavaTypeQualifiers[] resultQualifiers = new JavaTypeQualifiers[2];
                JavaTypeQualifiers[] objectQualifiers = new JavaTypeQualifiers[1];
                JavaTypeQualifiers functionArgument = objectQualifiers[0] = TypeQualifiers.FUNCTION_ARGUMENT;
                functionScope.parameter(object5, objectQualifiers);
                resultQualifiers[0] = TypeQualifiers.OBJECT_ARGUMENT;
                resultQualifiers[1] = functionArgument;
                functionScope.returns(uOptional, resultQualifiers);
                return UnitSingleton.INSTANCE;
            }
            default: {
                // Any index outside 0 to 4, say 7, lands here; it gives the same result qualifiers
                // as case 4 but passes them as separate arguments, and qualifies the parameter
                // with RETURN_VALUE instead of FUNCTION_ARGUMENT.
                String object6 = this.objectType;
                NullChecks.checkParameterNotNull(object6, "$JLObject");
                String uOptional2 = this.functionType;
                NullChecks.checkParameterNotNull(uOptional2, "$JUOptional");
                NullChecks.checkParameterNotNull(functionScope, "$this$function");
                functionScope.parameter(object6, TypeQualifiers.RETURN_VALUE);
                functionScope.returns(uOptional2, TypeQualifiers.OBJECT_ARGUMENT, TypeQualifiers.FUNCTION_ARGUMENT);
                return UnitSingleton.INSTANCE;
            }
        }
    }
}
