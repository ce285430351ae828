/*
 * Scope used for errors. It lists no names, returns empty descriptor collections, and answers each
 * lookup with error elements: a shared error variable set, a freshly built error function, or a
 * new error class named after the request. The constructor formats the template's debug message
 * with the given parameters, and only toString reads it.
 */
package app.core;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

public class ErrorScope implements Annotations3 {
    public final String message;

    /**
     * The parameters are copied before String.format. A template with more placeholders than
     * parameters throws MissingFormatArgumentException here.
     */
    public ErrorScope(ErrorScopeTemplate template, String... formatParams) {
        Preconditions2.checkNotNullParameter(formatParams, "formatParams");
        Object[] params = Arrays.copyOf(formatParams, formatParams.length);
        Object[] paramsCopy = Arrays.copyOf(params, params.length);
        this.message = String.format(template.debugMessage, Arrays.copyOf(paramsCopy, paramsCopy.length));
    }

    @Override
    public Set getFunctionNames() {
        return EmptySetHolder.INSTANCE;
    }

    @Override
    public Set getVariableNames() {
        return EmptySetHolder.INSTANCE;
    }

    /**
     * Both filters are ignored, and only kindFilter is null-checked; the result is always empty.
     */
    @Override
    public Collection getContributedDescriptors(KindFilter kindFilter, Transform2 nameFilter) {
        Preconditions2.checkNotNullParameter(kindFilter, "kindFilter");
        return Annotations2.INSTANCE;
    }

    @Override
    public Set getClassifierNames() {
        return EmptySetHolder.INSTANCE;
    }

    /**
     * Each name maps to the same shared error variable set; location is not checked.
     */
    public Set contributedVariables(Name name, LookupContext location) {
        Preconditions2.checkNotNullParameter(name, "name");
        return ErrorElements.errorVariables;
    }

    @Override
    public Collection getContributedVariables(Name name, LookupContext location) {
        return contributedVariables(name, location);
    }

    /**
     * Builds a new error class on each call. Its special name is "<Error class: " + the name's
     * string form + ">".
     */
    @Override
    public ClassifierElement getContributedClassifier(Name name, LookupContext location) {
        Preconditions2.checkNotNullParameter(name, "name");
        Preconditions2.checkNotNullParameter(location, "location");
        return new ErrorClassType(Name.special(String.format("<Error class: %s>", Arrays.copyOf(new Object[]{name}, 1))));
    }

    @Override
    public Collection getContributedFunctions(Name name, LookupContext location) {
        return contributedFunctions(name, location);
    }

    /**
     * Each call builds a new one-element set holding a fresh function named "<Error function>" in
     * the shared error class. The function is initialised with empty lists, an error return type
     * for RETURN_TYPE_FOR_FUNCTION, open inheritance and public visibility.
     */
    public Set contributedFunctions(Name name, LookupContext location) {
        Preconditions2.checkNotNullParameter(name, "name");
        ErrorClassType errorClassType = ErrorElements.errorClass;
        Preconditions2.checkNotNullParameter(errorClassType, "containingDeclaration");
        EmptyAnnotations annotations = AnnotationDefaults.EMPTY_MARKER;
        Name functionName = Name.special("<Error function>");
        SourceRef source = SourceInfo.NO_SOURCE;
        FunctionElement function = new ErrorFunction(errorClassType, null, annotations, functionName, 1, source);
        Annotations2 emptyList = Annotations2.INSTANCE;
        function.initialize(null, null, emptyList, emptyList, emptyList, ErrorElements.createErrorType(ErrorTypeReason.RETURN_TYPE_FOR_FUNCTION), InheritanceMode.OPEN, VisibilityValues.PUBLIC);
        return SetFactory.of(function);
    }

    @Override
    public String toString() {
        return SessionFactory.appendSuffix(new StringBuilder("ErrorScope{"), this.message, '}');
    }
}
