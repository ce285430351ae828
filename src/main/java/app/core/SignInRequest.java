package app.core;

import com.google.android.gms.common.ConnectionResult;

/** SignInRequest: a parcelled sign-in answer: version code, ConnectionResult and AccountInfo (fields 1-3, TypedParcelCreator). */
public class SignInRequest {
    public final int versionCode;
    public final ConnectionResult connectionResult;
    public final AccountInfo account;

    public SignInRequest(int versionCode, ConnectionResult connectionResult, AccountInfo accountInfo) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.account = accountInfo;
    }
}
