package app.core;

/** ApiClientRegistry: written from what its callers use. */
public class ApiClientRegistry {
    public Object clients;
}
