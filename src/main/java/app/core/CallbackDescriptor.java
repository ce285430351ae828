package app.core;

/** CallbackDescriptor: the name a service callback logs under (IntegrityTokenCallback). */
public class CallbackDescriptor {
    public final String name;

    public CallbackDescriptor(String a0) { this.name = a0; }
}
