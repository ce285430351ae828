package app.core;

/** LoadTarget: written from what its callers use. */
public abstract class LoadTarget {
    public abstract void setValue(Object a0);
    public abstract void postValue(Object a0);
}
