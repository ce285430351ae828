package app.core;

/** Payload: written from what its callers use. */
public class Payload {
    public Object payload;
}
