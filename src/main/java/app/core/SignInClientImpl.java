/*
 * Binder stub for sign-in callbacks. onFinished builds an AccountRequest from signInParams, wraps
 * it in a RequestEnvelope and sends it to the sign-in service as transaction 12, passing this stub
 * as the callback binder. A RemoteException is reported as a ConnectionOutcome with code 8, posted
 * to the main handler. onProgress routes to the ClientRecord registered under the coordinator's
 * key, and onResult forwards to the coordinator.
 */
package app.core;

import android.accounts.Account;
import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.util.Set;

public final class SignInClientImpl extends SignInServiceStub implements ItemListener, OutcomeListener {
    public static final ResultCallbacks DEFAULT_CALLBACKS = SignInScopes.defaultOptions;
    /**
     * Not set by the constructor; it must be assigned before onProgress or onResult, which
     * dereference it.
     */
    public ApiManager coordinator;
    public final ResultCallbacks callbacks;
    public final Context context;
    public final MessengerHandler mainHandler;
    public final ClientConfig clientSettings;
    /**
     * Must be assigned before onFinished, whose getClass() call throws NullPointerException when
     * it is null.
     */
    public SignInParams signInParams;
    public final Set scopes;

    public SignInClientImpl(Context context1, MessengerHandler mainHandler1, ClientConfig clientSettings1) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks", 1);
        callbacks = DEFAULT_CALLBACKS;
        context = context1;
        mainHandler = mainHandler1;
        clientSettings = clientSettings1;
        // Scopes come from the client settings' headerTitle field, cast to a Set.
        scopes = (Set) clientSettings1.headerTitle;
    }

    @Override
    public final void onProgress(int i) {
        ApiManager apimanager = coordinator;
        // The record is looked up by the coordinator's holder key; if none is registered, progress
        // is dropped.
        ClientRecord clientrecord = (ClientRecord) ((ApiClientRegistry) apimanager.factories).clients.get((RegistryKey) apimanager.holder);
        if (clientrecord != null) {
            // While a sign-in is pending, progress is turned into a failure with code 17 instead
            // of being forwarded.
            if (clientrecord.pendingSignIn) {
                clientrecord.handleFailure(new ConnectionOutcome(17, null, null));
                return;
            }
            clientrecord.onProgress(i);
        }
    }

    @Override
    public final void onFinished() {
        SignInParams signinparams = signInParams;
        signinparams.getClass();
        try {
            signinparams.settings.getClass();
            Account account = new Account("<<default account>>", "com.google");
            GoogleSignInAccount googlesignaccount = null;
            // The account name is the literal just assigned, so this check holds and the saved
            // account is always read.
            if ("<<default account>>".equals(account.name)) {
                googlesignaccount = CredentialSaveRequest.getInstance(signinparams.context).getSavedAccount();
            }
            Integer value = signinparams.accountBalanceText;
            ArgumentChecks.checkNotNull(value);
            int i = value;
            AccountRequest accountrequest = new AccountRequest(2, account, i, googlesignaccount);
            ServiceProxy service = (SignInService) signinparams.getService();
            RequestEnvelope envelope = new RequestEnvelope(1, accountrequest);
            // sign-in call, transaction code 12
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            ConnectionParams.writeParcelable(parcel, envelope);
            // Writing this stub as a binder is how the service's replies come back to this object.
            ConnectionParams.writeBinder(parcel, this);
            service.transact(parcel, 12);
        } catch (RemoteException ex) {
            // report an internal error on the main handler
            ConnectionOutcome connectionresult = new ConnectionOutcome(8, null, null);
            SignInRequest signinrequest = new SignInRequest(1, connectionresult, null);
            TaskRunnable runnable = new TaskRunnable(this, signinrequest, 14, false);
            mainHandler.post(runnable);
        }
    }

    @Override
    public final void onResult(ConnectionOutcome connectionresult) {
        coordinator.deliverResult(connectionresult);
    }
}
