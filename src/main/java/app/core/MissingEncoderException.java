package app.core;

/** MissingEncoderException: written from what its callers use. */
public class MissingEncoderException extends RuntimeException {
    public MissingEncoderException(Object a0) { super(String.valueOf(a0)); }
    protected MissingEncoderException() {}
}
