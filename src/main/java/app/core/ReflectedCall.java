/*
 * Records a target object, the Method to call on it, and that call's arguments.
 */
package app.core;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReflectedCall {
    public final Object target;
    public final Method method;
    public final List arguments;

    public ReflectedCall(Object obj, Method method, ArrayList arrayList) {
        this.target = obj;
        this.method = method;
        // unmodifiableList gives a read-only view: callers cannot edit the arguments through it,
        // but later changes to the passed ArrayList still show through.
        this.arguments = Collections.unmodifiableList(arrayList);
    }

    @Override
    public final String toString() {
        return String.format("", CallDispatcher.class.getName(), this.method.getName(), this.arguments);
    }
}
