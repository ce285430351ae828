package app.core;

/** AbstractFactory: written from what its callers use. */
public class AbstractFactory {
    public AbstractFactory(int a0) {}
    protected AbstractFactory() {}
    public Object create(Object a0) { return null; }
    public Object ComponentContainer;
}
