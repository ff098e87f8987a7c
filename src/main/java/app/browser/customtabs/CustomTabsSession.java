/*
 * Holds a connected Custom Tabs service and its component name and can start a callback session on
 * it; a static helper picks the browser package to bind to.
 */
package app.browser.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

import aidl.CustomTabsServiceProxy;
import aidl.ICustomTabsService;

public abstract class CustomTabsSession {
    /**
     * Returns the default http VIEW handler's package only if that package also answers the Custom
     * Tabs service action, else null; the list holds at most that one package, so no other browser
     * is tried.
     */
    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        ArrayList<String> packagesSupportingCustomTabs = new ArrayList<>();
        // Get default VIEW intent handler.
        Intent activityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
        ResolveInfo defaultViewHandlerInfo = pm.resolveActivity(activityIntent, 0);

        if (defaultViewHandlerInfo != null) {
            String packageName = defaultViewHandlerInfo.activityInfo.packageName;
            // Capacity is size plus one, which is one since the list starts empty.
            packagesSupportingCustomTabs = new ArrayList<>(packagesSupportingCustomTabs.size() + 1);
            packagesSupportingCustomTabs.add(packageName);
        }
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        for (String packageName : packagesSupportingCustomTabs) {
            // Check if the package also resolves the Custom Tabs service.
            serviceIntent.setPackage(packageName);
            if (pm.resolveService(serviceIntent, 0) != null) return packageName;
        }
        // From API level 30 package visibility can hide other apps from these queries, so the
        // warning points at the manifest queries element.
        if (Build.VERSION.SDK_INT >= 30) {
            Log.w("CustomTabsClient",
                    "Unable to find any Custom Tabs packages, you may need to add a <queries>"
                            + " element to your manifest. See the docs for"
                            + " CustomTabsClient#getPackageName.");
        }
        return null;
    }

    public final ComponentName componentName;
    public final ICustomTabsService service;

    public CustomTabsSession(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }

    /**
     * Creates the main-thread callback stub, asks the service to start a session with it, and
     * returns a sender for that session, or null when the service answers false or the call throws
     * RemoteException.
     */
    public final ExtraCallbackSender newSession(CustomTabsCallback callback) {
        final CustomTabsCallbackStub stub = new CustomTabsCallbackStub(callback);
        try {
            boolean success = ((CustomTabsServiceProxy) service).startSession(stub);
            return success ? new ExtraCallbackSender(service, stub, componentName) : null;
        } catch (RemoteException e) {
            return null;
        }
    }
}
