package app.core;

/** ApiSettings: written from what its callers use. */
public class ApiSettings {
    public static ApiSettings DEFAULTS;
}
