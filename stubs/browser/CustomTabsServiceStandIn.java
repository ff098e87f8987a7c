// Stand-in for a browser's Custom Tabs service (the host of app.browser.customtabs, which cannot be
// had here), written from the client proxy's side of the protocol: it starts sessions, keeping each
// session's callback binder, and delivers an extra callback that it is sent to that session's
// callback binder, as the callback transaction for an extra callback (code 3).
package browser;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashSet;
import java.util.Set;

import aidl.CustomTabsServiceProxy;
import aidl.ICustomTabsCallback;
import aidl.ICustomTabsService;
import parcel.ParcelHelper;

public class CustomTabsServiceStandIn extends Binder {
    public final Set<IBinder> sessions = new HashSet<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == CustomTabsServiceProxy.TRANSACTION_newSession) {
            data.enforceInterface(ICustomTabsService.DESCRIPTOR);
            IBinder callback = data.readStrongBinder();
            boolean started = callback != null && sessions.add(callback);
            reply.writeNoException();
            reply.writeInt(started ? 1 : 0);
            return true;
        }
        if (code == CustomTabsServiceProxy.TRANSACTION_extraCallback) {
            data.enforceInterface(ICustomTabsService.DESCRIPTOR);
            IBinder callback = data.readStrongBinder();
            String callbackName = data.readString();
            Bundle args = ParcelHelper.readParcelable(data, Bundle.CREATOR);
            if (callback != null && sessions.contains(callback)) {
                Parcel out = Parcel.obtain();
                out.writeInterfaceToken(ICustomTabsCallback.DESCRIPTOR);
                out.writeString(callbackName);
                ParcelHelper.writeParcelable(out, args);
                callback.transact(3, out, null, IBinder.FLAG_ONEWAY);
                out.recycle();
            }
            reply.writeNoException();
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
