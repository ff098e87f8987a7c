/*
 * Receives Custom Tabs callback transactions over Binder, reads each one's arguments in the order
 * they were written, and hands them to the wrapped CustomTabsCallback. Most codes wrap the values
 * in a small runnable and post it to a main-thread Handler, so callback methods run on the main
 * thread in arrival order. Code 7 instead calls the callback at once on the Binder thread, because
 * its Bundle result goes into the reply. A null callback makes each code read its data and then do
 * nothing.
 */
package app.browser.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import aidl.ICustomTabsCallback;
import parcel.ParcelHelper;

public final class CustomTabsCallbackStub extends Binder
        implements ICustomTabsCallback {
    /**
     * Null is allowed; each transaction code checks it before use.
     */
    public final CustomTabsCallback callback;
    public final Handler handler;

    public CustomTabsCallbackStub(CustomTabsCallback callback) {
        this.callback = callback;
        // Registers this object under the descriptor, so a queryLocalInterface call in the same
        // process gets this stub itself rather than a proxy.
        attachInterface(this, ICustomTabsCallback.DESCRIPTOR);
        // Every posted runnable runs on the main looper, one after another in post order.
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    /**
     * Reads incoming callback transactions and dispatches them to the callback
     * on the main thread.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        String descriptor = ICustomTabsCallback.DESCRIPTOR;
        // Only user call codes carry the interface token; enforceInterface reads it and throws
        // SecurityException if it names another interface.
        if (code >= IBinder.FIRST_CALL_TRANSACTION && code <= IBinder.LAST_CALL_TRANSACTION) {
            data.enforceInterface(descriptor);
        }
        if (code == IBinder.INTERFACE_TRANSACTION) {
            reply.writeString(descriptor);
            return true;
        }

        // Codes 2 to 12 are handled; code 1 and any other value fall through to the default
        // branch.
        switch (code) {
            case 2: {
                final int navigationEvent = data.readInt();
                final Bundle extras =
                        ParcelHelper.readParcelable(data, Bundle.CREATOR);
                // All fields are read before the null check, so the parcel is consumed the same
                // way whether or not a callback exists.
                if (callback == null) {
                    return true;
                }
                handler.post(new NavigationEventRunnable(this, navigationEvent, 3, extras));
                return true;
            }
            case 3: {
                final String callbackName = data.readString();
                final Bundle extras =
                        ParcelHelper.readParcelable(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                // TaskRunnable id 0 forwards the name and extras to extraCallback.
                handler.post(new TaskRunnable(this, callbackName, extras, 0));
                return true;
            }
            case 4: {
                final Bundle extras =
                        ParcelHelper.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    // Id 1 makes CallbackNotifier call onMessageChannelReady; the reply still gets
                    // a no-exception header when callback is null.
                    handler.post(new CallbackNotifier(this, extras, 1));
                }
                reply.writeNoException();
                return true;
            }
            case 5: {
                final String message = data.readString();
                final Bundle extras =
                        ParcelHelper.readParcelable(data, Bundle.CREATOR);
                if (callback != null) {
                    // TaskRunnable id 1 forwards the message to onPostMessage.
                    handler.post(new TaskRunnable(this, message, extras, 1));
                }
                reply.writeNoException();
                return true;
            }
            case 6: {
                final int relation = data.readInt();
                final Uri requestedOrigin =
                        ParcelHelper.readParcelable(data, Uri.CREATOR);
                // The boolean travels as an int: any nonzero value is true, so 1 and 2 both give
                // true.
                final boolean result = 0 != data.readInt();
                final Bundle extras =
                        ParcelHelper.readParcelable(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                handler.post(
                        new RelationshipValidationRunnable(this, relation, requestedOrigin, result,
                                extras));
                return true;
            }
            case 7: {
                final String callbackName = data.readString();
                final Bundle args =
                        ParcelHelper.readParcelable(data, Bundle.CREATOR);
                final Bundle result;
                if (callback == null) {
                    result = null;
                } else {
                    // Runs synchronously on the Binder thread, not through the handler, because
                    // the caller waits for the returned Bundle.
                    result = callback.extraCallbackWithResult(callbackName, args);
                }
                reply.writeNoException();
                // The reply holds an int presence flag, 1 followed by the Bundle or 0 alone for
                // null, which the caller must read the same way.
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
            }
            case 8: {
                // Height is read before width and passed to ActivityResizedRunnable in that same
                // order.
                final int height = data.readInt();
                final int width = data.readInt();
                final Bundle extras =
                        ParcelHelper.readParcelable(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                handler.post(new ActivityResizedRunnable(this, height, width, extras));
                return true;
            }
            case 9: {
                final Bundle extras =
                        ParcelHelper.readParcelable(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                // Id 2 maps to onWarmupCompleted.
                handler.post(new CallbackNotifier(this, extras, 2));
                return true;
            }
            case 10: {
                final int left = data.readInt();
                final int top = data.readInt();
                final int right = data.readInt();
                final int bottom = data.readInt();
                // The fifth int read here is passed on as the visible state.
                final int visibleState = data.readInt();
                final Bundle extras =
                        ParcelHelper.readParcelable(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                handler.post(
                        new ActivityLayoutRunnable(this, left, top, right, bottom, visibleState,
                                extras));
                return true;
            }
            case 11: {
                final Bundle extras =
                        ParcelHelper.readParcelable(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                // Id 3 is not a named case in CallbackNotifier and reaches its default branch,
                // onMinimized.
                handler.post(new CallbackNotifier(this, extras, 3));
                return true;
            }
            case 12: {
                final Bundle extras =
                        ParcelHelper.readParcelable(data, Bundle.CREATOR);
                if (callback == null) {
                    return true;
                }
                // Id 0 maps to onUnminimized.
                handler.post(new CallbackNotifier(this, extras, 0));
                return true;
            }
            default:
                // Unhandled codes go to Binder's own handling, which answers system codes and
                // returns false for the rest.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
