package app.core;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calls a reflected member (method, constructor or field) with an argument array. When the
 * member needs a receiver, the receiver's class is the first parameter type and the receiver is
 * the first argument.
 */
public abstract class CallableMember {

    public final Member member;
    public final Type returnType;
    public final Class<?> receiverClass;
    public final List<Type> parameterTypes;

    public CallableMember(Member member, Type returnType, Class<?> receiverClass, Type[] valueParameterTypes) {
        this.member = member;
        this.returnType = returnType;
        this.receiverClass = receiverClass;
        ArrayList<Type> types = new ArrayList<>();
        if (receiverClass != null) {
            types.add(receiverClass);
        }
        types.addAll(Arrays.asList(valueParameterTypes));
        this.parameterTypes = types;
    }

    public Object call(Object[] args) throws Exception {
        return invoke(args);
    }

    public Object invoke(Object[] args) throws Exception {
        throw new UnsupportedOperationException(getClass().getName() + " cannot be called");
    }

    /** Throws unless there is one argument per parameter type. */
    public final void validateArgs(Object[] args) {
        if (args.length != parameterTypes.size()) {
            throw new IllegalArgumentException("Callable expects " + parameterTypes.size() + " arguments, but " + args.length + " were provided.");
        }
    }
}
