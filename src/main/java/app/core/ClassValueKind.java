package app.core;

/**
 * The value a class literal stands for; WrappedValue is the kind that holds a normal class's token.
 */
public abstract class ClassValueKind {
}
