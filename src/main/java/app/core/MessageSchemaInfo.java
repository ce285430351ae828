package app.core;

/** MessageSchemaInfo: written from what its callers use. */
public class MessageSchemaInfo {
    public MessageSchemaInfo(Object a0, Object a1, Object a2) {}
    protected MessageSchemaInfo() {}
}
