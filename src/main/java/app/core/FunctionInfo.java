package app.core;

/** A function as far as an extension check needs it: its receivers, null where it has none. */
public class FunctionInfo {

    public Object dispatchReceiver;
    public Object extensionReceiver;
}
