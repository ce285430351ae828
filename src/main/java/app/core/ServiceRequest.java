/*
 * Holds the parameters of a Play services request (scopes, features, account, extras), written to
 * a Parcel by ParcelCreator.writeRequest and read back through CREATOR. The constructor replaces
 * null scopes, extras and feature arrays with empty ones, so those fields are never null. Below
 * version 2 it resolves the Account itself by calling the account accessor binder; from version 2
 * on it keeps the binder and account as given.
 */
package app.core;

import android.accounts.Account;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

public final class ServiceRequest extends SafeParcelableBase {
    public static final Parcelable.Creator<ServiceRequest> CREATOR = new ParcelCreator(11);
    /**
     * Shared zero-length defaults substituted for null arrays.
     */
    public static final Scope[] EMPTY_SCOPES = new Scope[0];
    public static final Feature[] EMPTY_FEATURES = new Feature[0];

    public final int version;

    public final int serviceCode;

    public final int clientCode;

    public String packageName;

    public Account account;

    public IBinder accountBinder;

    public Scope[] scopes;

    public Bundle extras;

    public Feature[] features;

    public Feature[] extraFeatures;

    public final boolean requestFlag;

    public final int requestMode;

    public boolean optionalFlag;

    public final String tag;

    public ServiceRequest(int version, int serviceCode, int clientCode, String packageName, IBinder accountBinder, Scope[] scopes, Bundle extras, Account account, Feature[] features, Feature[] extraFeatures, boolean requestFlag, int requestMode, boolean optionalFlag, String tag) {
        scopes = scopes == null ? EMPTY_SCOPES : scopes;
        extras = extras == null ? new Bundle() : extras;
        features = features == null ? EMPTY_FEATURES : features;
        extraFeatures = extraFeatures == null ? EMPTY_FEATURES : extraFeatures;
        this.version = version;
        this.serviceCode = serviceCode;
        this.clientCode = clientCode;
        // An equal string is replaced by the literal, so requests for that package share one
        // String instance.
        if ("com.google.android.gms".equals(packageName)) {
            this.packageName = "com.google.android.gms";
        } else {
            this.packageName = packageName;
        }
        if (version < 2) {
            // Older requests carry an account accessor binder instead of the account itself.
            Account accessorAccount = null;
            if (accountBinder != null) {
                int stubCode = AccountAccessorStub.interfaceCode;
                // Returns the local object when the binder lives in this process; otherwise a
                // proxy is built for the same descriptor.
                IInterface localInterface = accountBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                AccountAccessor accessor;
                if (localInterface instanceof AccountAccessor) {
                    accessor = (AccountAccessor) localInterface;
                } else {
                    accessor = new BinderInterfaceProxy(accountBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                }
                if (accessor != null) {
                    // Clearing the identity makes the outgoing call carry this process's identity
                    // rather than its caller's; finally restores it even when the call throws.
                    long identity = Binder.clearCallingIdentity();
                    try {
                        // A local accessor that is not a BinderInterfaceProxy is bypassed by a new
                        // proxy over the same binder, so the account is always read through a
                        // transaction.
                        BinderProxyBase proxy = accessor instanceof BinderInterfaceProxy
                                ? (BinderInterfaceProxy) accessor
                                : new BinderInterfaceProxy(accountBinder, "com.google.android.gms.common.internal.IAccountAccessor", 3);
                        // Transaction code 2 returns a typed Account in the reply parcel, which is
                        // recycled once read.
                        Parcel reply = proxy.transactAndGetReply(proxy.obtainRequestParcel(), 2);
                        Account resolved = ParcelReader.readTyped(reply, Account.CREATOR);
                        reply.recycle();
                        accessorAccount = resolved;
                    } catch (RemoteException e) {
                        // the account stays unresolved
                    } finally {
                        Binder.restoreCallingIdentity(identity);
                    }
                }
            }
            // In this branch accountBinder is not stored, so that field stays null.
            this.account = accessorAccount;
        } else {
            this.accountBinder = accountBinder;
            this.account = account;
        }
        this.scopes = scopes;
        this.extras = extras;
        this.features = features;
        this.extraFeatures = extraFeatures;
        this.requestFlag = requestFlag;
        this.requestMode = requestMode;
        this.optionalFlag = optionalFlag;
        this.tag = tag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelCreator.writeRequest(this, parcel, flags);
    }
}
