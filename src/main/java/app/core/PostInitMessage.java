package app.core;

/** PostInitMessage: written from what its callers use. */
public class PostInitMessage {
    public PostInitMessage(Object a0, Object a1, Object a2, Object a3) {}
    protected PostInitMessage() {}
}
