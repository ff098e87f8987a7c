/*
 * Turns a bound browser service into a CustomTabsSession: when the system reports the connection,
 * the binder is converted to an ICustomTabsService, wrapped with the component name, and handed to
 * the subclass's onCustomTabsServiceConnected. setApplicationContext must be called before the
 * connection arrives.
 */
package app.browser.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import aidl.CustomTabsServiceProxy;
import aidl.ICustomTabsService;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    private Context mApplicationContext;

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public void setApplicationContext(Context context) {
        mApplicationContext = context;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // A missing context throws here, before any session is built, so the subclass callback is
        // skipped.
        if (mApplicationContext == null) {
            throw new IllegalStateException("Custom Tabs Service connected before"
                    + " an "
                    + "applicationcontext has been provided.");
        }
        ICustomTabsService customTabsService;
        // A null binder gives a session whose service is null.
        if (service == null) {
            customTabsService = null;
        } else {
            IInterface queryLocalInterface =
                    service.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
            // A same-process service returns its own object; any other binder is wrapped in a
            // CustomTabsServiceProxy that sends calls through it.
            if (queryLocalInterface instanceof ICustomTabsService) {
                customTabsService = (ICustomTabsService) queryLocalInterface;
            } else {
                customTabsService = new CustomTabsServiceProxy();
                ((CustomTabsServiceProxy) customTabsService).binder = service;
            }
        }
        CustomTabsSession session = new CustomTabsSessionImpl(customTabsService, name);
        onCustomTabsServiceConnected(name, session);
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name,
                                                      CustomTabsSession
                                                              session);
}
