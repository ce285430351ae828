package app.core;

import android.os.IBinder;

/** Binder proxy of the SMS retriever service; the calls go through AbstractBinderProxy's transact helpers. */
public class SmsRetrieverServiceProxy extends AbstractBinderProxy {
    public SmsRetrieverServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService", 0);
    }
}
