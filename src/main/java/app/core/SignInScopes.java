/*
 * Holds shared default ResultCallbacks and creates profile and email Scope objects when the class
 * loads.
 */
package app.core;

import com.google.android.gms.common.api.Scope;

public abstract class SignInScopes {
    public static final ResultCallbacks defaultOptions = new ResultCallbacks(0);

    static {
        new Scope("profile");
        new Scope("email");
    }
}
