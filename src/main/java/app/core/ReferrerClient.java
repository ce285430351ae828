package app.core;

/** ReferrerClient: written from what its callers use. */
public class ReferrerClient {
}
