package app.core;

/**
 * A substitution that replaces each type parameter with the argument at the same index.
 */
public final class TypeArgumentMap extends InsetsRequest {

    public final TypeParamInfo[] parameters;
    public final LockHandle[] arguments;
    public final boolean allowsAnyArgument;

    public TypeArgumentMap(TypeParamInfo[] parameters,
    		LockHandle[] arguments,
                         boolean allowsAnyArgument) {
        Preconditions2.requireNotNullParam(parameters, "parameters");
        Preconditions2.requireNotNullParam(arguments, "arguments");

        this.parameters = parameters;
        this.arguments = arguments;
        this.allowsAnyArgument = allowsAnyArgument;
    }

	@Override
    public final boolean isAnyArgumentAllowed() {
		return allowsAnyArgument;
	}

	/**
	 * Returns an argument only when the classifier is a type parameter whose index is within this
	 * map and which is the stored parameter itself. Otherwise it returns null; e.g. index 3 in
	 * a two-parameter map gives null.
	 */
	@Override
    public final LockHandle getArgument(TypeDescriptor typeConstructor)
	{
		ClassifierInfo classifier = typeConstructor.getSupertypeInfo().getClassifier();
		TypeParamInfo parameter = (classifier instanceof TypeParamInfo ? (TypeParamInfo) classifier : null);
		if (parameter != null)
		{
			int index = parameter.getIndex();
			if (index < parameters.length && parameters[index].equals(parameter))
			{
				return arguments[index];
			}
		}
		return null;
	}

	/**
	 * Emptiness depends on the arguments only, not on the parameters.
	 */
	@Override
    public final boolean isEmpty() {
		return arguments.length == 0;
	}
}
