/*
 * Pairs a required getter with a setter that may be null, and labels itself by describing the
 * getter.
 */
package app.core;

import java.lang.reflect.Method;

public final class PropertyMethods extends LabelProvider {
    public final Method getterMethod;
    public final Method setterMethod;

    public PropertyMethods(Method getter, Method setter) {
        Preconditions2.checkParameterNotNull(getter, "getterMethod");
        this.getterMethod = getter;
        this.setterMethod = setter;
    }

    @Override // app.core.LabelProvider
    public final String getLabel() {
        return EmptyValues.describe(this.getterMethod);
    }
}
