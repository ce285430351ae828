package app.core;

/** Response2: written from what its callers use. */
public class Response2 {
    public int error;
    public Object body;
    public int statusCode;
}
