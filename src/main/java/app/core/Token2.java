package app.core;

/** A class literal as an annotation argument value (KClassValue). */
public final class Token2 {

    public final Object classLiteral;

    public Token2(Object classLiteral) {
        this.classLiteral = classLiteral;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Token2 && java.util.Objects.equals(classLiteral, ((Token2) other).classLiteral);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(classLiteral);
    }
}
