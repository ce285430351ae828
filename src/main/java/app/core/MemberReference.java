/*
 * Describes a reflected member that can be invoked with an argument array and exposes its Member,
 * generic type and parameter list.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

public interface MemberReference extends ReflectedCallable {
    Member getMember();

    Type getGenericType();

    Object invoke(Object[] args) throws IllegalAccessException, InstantiationException, InvocationTargetException;

    List getParameters();
}
