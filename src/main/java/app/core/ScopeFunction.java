package app.core;

/** Adds function definitions to a scope. */
public interface ScopeFunction {

    Object defineFunctions(Object scope);
}
