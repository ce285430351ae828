package app.core;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/** CredentialSaveRequest: written from what its callers use. */
public class CredentialSaveRequest {
    public static CredentialSaveRequest getInstance(Object a0) { return null; }
    public GoogleSignInAccount getSavedAccount() { return null; }
}
