/*
 * Concrete session with no added behavior; the service connection creates one for each connected
 * service.
 */
package app.browser.customtabs;

import android.content.ComponentName;

import aidl.ICustomTabsService;

public final class CustomTabsSessionImpl extends CustomTabsSession {
    public CustomTabsSessionImpl(ICustomTabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
