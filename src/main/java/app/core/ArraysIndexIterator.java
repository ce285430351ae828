package app.core;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The type arguments of a reflected type: none unless it is parameterized; for an inner class the
 * arguments of each enclosing parameterized type follow its own.
 */
public final class ArraysIndexIterator implements Iterable<Type> {
    public final List<Type> arguments;

    public ArraysIndexIterator(Type type) {
        if (!(type instanceof ParameterizedType)) {
            this.arguments = Collections.emptyList();
            return;
        }
        ArrayList<Type> result = new ArrayList<>();
        Type current = type;
        while (current instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) current;
            Collections.addAll(result, parameterized.getActualTypeArguments());
            current = parameterized.getOwnerType();
        }
        this.arguments = result;
    }

    @Override
    public Iterator<Type> iterator() {
        return arguments.iterator();
    }
}
