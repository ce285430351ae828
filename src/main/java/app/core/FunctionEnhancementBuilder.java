package app.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Collects one function's enhanced signature: each parameter type with the qualifiers of the
 * type and its arguments, and the return type with its qualifiers.
 */
public final class FunctionEnhancementBuilder {

    public final String functionName;
    public final List<Pair2<String, List<JavaTypeQualifiers>>> parameters = new ArrayList<>();
    public Pair2<String, List<JavaTypeQualifiers>> returnType = new Pair2<>("V", null);

    public FunctionEnhancementBuilder(String functionName) {
        this.functionName = functionName;
    }

    public void parameter(String type, JavaTypeQualifiers... qualifiers) {
        parameters.add(new Pair2<>(type, qualifiers.length == 0 ? null : Arrays.asList(qualifiers)));
    }

    public void returns(String type, JavaTypeQualifiers... qualifiers) {
        returnType = new Pair2<>(type, qualifiers.length == 0 ? null : Arrays.asList(qualifiers));
    }

    public void returnsPrimitive(PrimitiveKind type) {
        returnType = new Pair2<>(type.desc, null);
    }
}
