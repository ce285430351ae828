package app.core;

/**
 * Base of a declaration that sits inside another one: it keeps the containing declaration, its
 * annotations, its name and its source element.
 */
public abstract class TypeParameterBase {
    public final Object containingDeclaration;
    public final Annotations annotations;
    public final Name name;
    public final Builtins source;

    public TypeParameterBase(Object containingDeclaration, Annotations annotations, Name name, Builtins source) {
        this.containingDeclaration = containingDeclaration;
        this.annotations = annotations;
        this.name = name;
        this.source = source;
    }

    public Annotations getAnnotations() {
        return annotations;
    }

    public Name getName() {
        return name;
    }

    public Builtins getSource() {
        return source;
    }
}
