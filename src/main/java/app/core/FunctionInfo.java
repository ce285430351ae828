package app.core;

/**
 * A function as an extension check sees it: a function descriptor whose dispatch and extension
 * receivers are at hand, null where it has none.
 */
public abstract class FunctionInfo implements FunctionDescriptor {

    public Object dispatchReceiver;
    public Object extensionReceiver;
}
