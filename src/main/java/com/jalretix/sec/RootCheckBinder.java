package com.jalretix.sec;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.core.RemoteService;
import app.core.RemoteServiceProxy2;
import app.core.StringDecoder;

import java.io.File;

/**
 * The binder that IsolatedService hands out: isReady() reports a rooted device (an su binary or a
 * root mount seen from the isolated process).
 */
public class RootCheckBinder extends Binder implements RemoteService, IInterface {
    public static int $r8$clinit;
    static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/system/sbin/su", "/su/bin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/sbin/.magisk"};

    public RootCheckBinder() {
        attachInterface(this, StringDecoder.decode(-273194064453313L));
    }

    @Override
    public boolean isReady() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == RemoteServiceProxy2.TRANSACTION_IS_READY) {
            data.enforceInterface(StringDecoder.decode(-273194064453313L));
            reply.writeNoException();
            reply.writeInt(isReady() ? 1 : 0);
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
