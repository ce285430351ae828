package app.core;

/** SignInService: written from what its callers use. */
public class SignInService extends ServiceProxy {
}
