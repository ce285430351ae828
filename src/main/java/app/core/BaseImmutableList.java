package app.core;

/** BaseImmutableList: the base of the immutable list copies (ImmutableSubList): an array-backed read-only list. */
public abstract class BaseImmutableList {
    public abstract Object get(int a0);
    public abstract int internalArrayEnd();
    public abstract int internalArrayStart();
    public abstract Object[] internalArray();
    public abstract int size();
    public abstract BaseImmutableList subList(int a0, int a1);
}
