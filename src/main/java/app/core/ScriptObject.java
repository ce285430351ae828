package app.core;

import java.util.ArrayList;

public interface ScriptObject {
    /**
     * Executes the function implemented by the object.
     *
     * @param object             the object whose function is called
     * @param functionExpression the function call expression
     * @param env                the current environment
     * @param args               the evaluated arguments
     * @return the result of the function execution
     */
    static Candidate callFunction(ScriptObject object, CallExpression functionExpression, Scope2 env, ArrayList args) {
        // Lookup uses the call's name alone; args are passed through as given.
        final String functionName = functionExpression.name;

        if (!object.hasProperty(functionName)) {
            // hasOwnProperty is only a fallback, so an object defining a property by that name has
            // that called instead. It expects one argument.
            if ("hasOwnProperty".equals(functionName)) {
                ArgumentChecks.checkArgumentCount("hasOwnProperty", 1, args);
                Candidate argument = (Candidate) args.get(0);
                // The argument is evaluated in env and turned into a string to serve as the
                // property name.
                String propertyName = ((StateHolder2) env.store).evaluate(env, argument).asString();
                return object.hasProperty(propertyName) ? Candidate.TRUE : Candidate.FALSE;
            }

            throw new IllegalArgumentException("Object has no function " + functionName);
        }

        Candidate result = object.getProperty(functionName);
        // A property that exists but is not a ScriptFunction is an error rather than a returned
        // value.
        if (result instanceof ScriptFunction) {
            return ((ScriptFunction) result).call(env, args);
        }

        throw new IllegalArgumentException(functionName + " is not a function");
    }

    /**
     * Returns value of the property associated with the passed name in the object.
     *
     * @param propertyName the name of the property to get
     * @return the property value
     */
    Candidate getProperty(String propertyName);

    /**
     * Sets the value for the property with the specified name.
     *
     * @param propertyName  the name of the property to set
     * @param propertyValue the property value to set
     */
    void setProperty(String propertyName, Candidate propertyValue);

    /**
     * Checks whether or not this object has a property with the specified name.
     *
     * @param propertyName the name to check
     * @return whether or not the property exists
     */
    boolean hasProperty(String propertyName);
}
