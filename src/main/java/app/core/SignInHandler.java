package app.core;

import java.util.Set;

/** SignInHandler: written from what its callers use. */
public class SignInHandler {
    public ClientConnection coordinator;
    public ApiClient signInParams;
    public Set scopes;
}
