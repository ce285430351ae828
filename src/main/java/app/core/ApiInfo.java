package app.core;

/** ApiInfo: written from what its callers use. */
public class ApiInfo {
}
