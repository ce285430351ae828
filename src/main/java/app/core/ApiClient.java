package app.core;

/** ApiClient: written from what its callers use. */
public class ApiClient extends GmsClient {
    public boolean isConnected() { return false; }
    public void disconnect(String a0) {}
    public <R> R requiresSignIn() { return null; }
    public boolean isEmpty() { return false; }
    public void disconnect() {}
}
