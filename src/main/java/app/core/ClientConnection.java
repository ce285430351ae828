package app.core;

/** ClientConnection: written from what its callers use. */
public class ClientConnection {
    public ClientConnection(Object a0, Object a1) {}
    protected ClientConnection() {}
    public Object holder;
    public Object source;
    public boolean busy;
    public Object client;
    public void onResult(ResultStatus a0) {}
}
