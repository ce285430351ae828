package app.core;

/** StateHolder3: written from what its callers use. */
public class StateHolder3 {
    public StateHolder3() {}
    public Object target;
    public Object payload;
    public Object enabled;
    public Object visible;
    public boolean pending;
    public Object owner;
    public Object listener;
    public Object source;
    public Object parent;
}
