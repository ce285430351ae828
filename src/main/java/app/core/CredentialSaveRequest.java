package app.core;

/** CredentialSaveRequest: written from what its callers use. */
public class CredentialSaveRequest {
    public static Object getInstance(Object a0) { return null; }
}
