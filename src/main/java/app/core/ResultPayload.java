package app.core;

/** ResultPayload: written from what its callers use. */
public class ResultPayload {
    public ResultPayload() {}
    public Object title;
    public Object description;
    public Object status;
}
