package app.core;

/** An HTTP answer as the networking copies hand it on (ResultException.error): status code, body and error code. */
public class Response2 {
    public int error;
    public Object body;
    public int statusCode;
}
