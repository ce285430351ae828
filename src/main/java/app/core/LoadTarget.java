package app.core;

/** LoadTarget: written from what its callers use. */
public class LoadTarget {
    public void setValue(Object a0) {}
    public void postValue(Object a0) {}
}
