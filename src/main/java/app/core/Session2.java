package app.core;

import java.util.HashMap;

/** Session2: written from what its callers use. */
public class Session2 {
    public Session2() {}
    public static Object decode(Object a0) { return null; }
    public JsonCallback jsonCallback;
    public void finish() {}
    public HashMap headers;
    public Object getUrl() { return null; }
    public Object call;
    public int method;
    public Object getBody() { return null; }
    public StreamSource getStreamSource() { return null; }
    public boolean finished;
    public SessionObserver observer;
    public void notifyDone() {}
}
