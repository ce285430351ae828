package app.core;

/** ResultCallbacks: default sign-in options of the merged classes, by their kind (SignInScopes.defaultOptions). */
public class ResultCallbacks {
    public final int kind;

    public ResultCallbacks(int a0) { this.kind = a0; }
}
