/*
 * Sends named extra callbacks to the browser service for one session, identified by the callback
 * stub passed with each call.
 */
package app.browser.customtabs;

import android.content.ComponentName;
import android.os.Bundle;
import android.os.RemoteException;

import aidl.CustomTabsServiceProxy;
import aidl.ICustomTabsService;

public final class ExtraCallbackSender {
    public final CustomTabsCallbackStub callback;
    public final ComponentName componentName;
    public final ICustomTabsService service;
    public final Object lock;

    public ExtraCallbackSender(ICustomTabsService service, CustomTabsCallbackStub callback,
                               ComponentName componentName) {
        lock = new Object();
        this.service = service;
        this.callback = callback;
        this.componentName = componentName;
    }

    /**
     * Each call sends an empty Bundle while holding lock, so calls through one sender run one at a
     * time; a RemoteException ends the call with no sign to the caller.
     */
    public final void sendExtraCallback(String callbackName) {
        Bundle args = new Bundle();
        synchronized (lock) {
            try {
                ((CustomTabsServiceProxy) service).extraCallback(callback, callbackName, args);
                return;
            } catch (RemoteException e) {
            }
        }
    }
}
