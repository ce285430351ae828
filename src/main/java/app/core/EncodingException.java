package app.core;

/** EncodingException: written from what its callers use. */
public class EncodingException extends RuntimeException {
    public EncodingException(Object a0) { super(String.valueOf(a0)); }
    protected EncodingException() {}
}
