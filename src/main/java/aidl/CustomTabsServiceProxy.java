/*
 * Client side of the Custom Tabs service's binder protocol. Each method fills a fresh data parcel
 * in the order the service reads it, sends it on the binder in one blocking transaction, and turns
 * the reply back into a result or a rethrown exception. Both parcels are recycled whether or not
 * the call throws.
 */
package aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import parcel.ParcelHelper;

/**
 * Talks to a remote Custom Tabs service through its binder. Each call is one transaction: the
 * interface token, then the arguments (a callback as its binder, a Parcelable as 1 and the parcel,
 * or 0 for null).
 */
public final class CustomTabsServiceProxy implements ICustomTabsService {
    /**
     * FIRST_CALL_TRANSACTION is 1, so newSession is sent as code 2 and extraCallback as code 4;
     * the receiving side must use the same numbers.
     */
    public static final int TRANSACTION_newSession = IBinder.FIRST_CALL_TRANSACTION + 1;
    public static final int TRANSACTION_extraCallback = IBinder.FIRST_CALL_TRANSACTION + 3;

    /**
     * Every call goes through this field, so a call made while it is null fails with
     * NullPointerException.
     */
    public IBinder binder;

    @Override
    public IBinder asBinder() {
        return binder;
    }

    /** Returns whether the service took the session. */
    public boolean startSession(ICustomTabsCallback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // A null callback goes out as a null binder instead of failing here.
            data.writeStrongBinder(callback == null ? null : callback.asBinder());
            binder.transact(TRANSACTION_newSession, data, reply, 0);
            // Rethrows an exception that the service wrote into the reply, before any result is
            // read.
            reply.readException();
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    /** Sends one extra callback for the session of this callback. */
    public void extraCallback(ICustomTabsCallback callback, String callbackName, Bundle args) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            data.writeStrongBinder(callback == null ? null : callback.asBinder());
            data.writeString(callbackName);
            ParcelHelper.writeParcelable(data, args);
            binder.transact(TRANSACTION_extraCallback, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
