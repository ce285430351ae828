/*
 * Binds to the Play services sign-in service and prepares the GoogleSignInOptions it carries. The
 * constructor copies any given options into a StateHolder3, replaces its parent field with a fresh
 * random string and merges in the scopes from ClientSettings. It then applies two scope rules and
 * builds a new GoogleSignInOptions into options. The other overrides supply the service
 * descriptor, start action and minimum APK version, and wrap the bound IBinder in a
 * SignInServiceProxy.
 */
package app.core;

import android.accounts.Account;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.util.Base64;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class SignInClient extends AccountScopedClient {
    public final GoogleSignInOptions options;

    public SignInClient(Context context, Looper looper, ClientSettings clientSettings, GoogleSignInOptions googleSignInOptions, ClientRecord connectedCallbacks, ClientRecord connectionFailedListener) {
        super(context, looper, 91, clientSettings, connectedCallbacks, connectionFailedListener);
        StateHolder3 state3;
        // The given options are copied field by field into the builder. The scope list becomes a
        // new HashSet, so scopes added later do not change the options' own list.
        if (googleSignInOptions != null) {
            state3 = new StateHolder3();
            state3.target = new HashSet();
            state3.payload = new HashMap();
            ArrayList arrayList = googleSignInOptions.o000oOoO;
            state3.target = new HashSet(arrayList);
            state3.enabled = googleSignInOptions.OoooOo0;
            state3.visible = googleSignInOptions.OoooOoO;
            state3.pending = googleSignInOptions.OoooOOo;
            state3.owner = googleSignInOptions.OoooOoo;
            state3.listener = googleSignInOptions.OoooOOO;
            state3.source = googleSignInOptions.Ooooo00;
            state3.payload = GoogleSignInOptions.OooO0oO(googleSignInOptions.Ooooo0o);
            state3.parent = googleSignInOptions.OooooO0;
        } else {
            state3 = new StateHolder3();
            state3.target = new HashSet();
            state3.payload = new HashMap();
        }
        // 16 random bytes encoded URL-safe, with no padding and no wrap, give a 22-character
        // string. It replaces any parent copied from the options above.
        byte[] bArr = new byte[16];
        RandomHolder.RANDOM.nextBytes(bArr);
        state3.parent = Base64.encodeToString(bArr, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        Set<Scope> set = (Set) clientSettings.scopes;
        if (!set.isEmpty()) {
            // Because target is a HashSet, a scope that is already present from the options is not
            // added twice.
            for (Scope scope : set) {
                HashSet targetSet = (HashSet) state3.target;
                targetSet.add(scope);
                targetSet.addAll(Arrays.asList(new Scope[0]));
            }
        }
        // When target holds Oooooo, Oooooo0 is removed, so the two never both reach the rebuilt
        // options.
        Scope scope2 = GoogleSignInOptions.Oooooo;
        HashSet hashSet = (HashSet) state3.target;
        if (hashSet.contains(scope2)) {
            Scope scope3 = GoogleSignInOptions.Oooooo0;
            if (hashSet.contains(scope3)) {
                hashSet.remove(scope3);
            }
        }
        // state3.target and hashSet are the same set, so this add ends up in the list built below.
        // When pending is set, OooooOo is added unless an account is present and the set is empty.
        if (state3.pending && (((Account) state3.listener) == null || !hashSet.isEmpty())) {
            ((HashSet) state3.target).add(GoogleSignInOptions.OooooOo);
        }
        // The options are rebuilt from the builder fields, and the scopes are copied from the
        // final set into a new ArrayList.
        this.options = new GoogleSignInOptions(3, new ArrayList(hashSet), (Account) state3.listener, state3.pending, state3.enabled, state3.visible, (String) state3.owner, (String) state3.source, (HashMap) state3.payload, (String) state3.parent);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder gives null. A same-process binder whose local interface is already a
        // SignInServiceProxy is returned as is; any other binder is wrapped in a new proxy under
        // the same descriptor.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.signin.internal.ISignInService");
        if (queryLocalInterface instanceof SignInServiceProxy) {
            return (SignInServiceProxy) queryLocalInterface;
        }
        return new SignInServiceProxy(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService", 1);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.signin.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }
}
