package app.core;

import com.google.android.gms.common.ConnectionResult;

/** SignInRequest: a parcelled sign-in answer: version code, ConnectionResult and AccountInfo (fields 1-3, TypedParcelCreator). */
public class SignInRequest {
    public final int versionCode;
    public final ConnectionResult connectionResult;
    public final AccountInfo account;

    public SignInRequest(int a0, ConnectionResult a1, AccountInfo a2) {
        this.versionCode = a0;
        this.connectionResult = a1;
        this.account = a2;
    }
}
