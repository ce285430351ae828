package app.core;

/** An annotation on a declaration: the annotation class's name and its type. */
public interface ModuleValue {

    FqName getFqName();

    ClassicType getType();
}
