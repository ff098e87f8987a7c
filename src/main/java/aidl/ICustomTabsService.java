/*
 * Holds the token that CustomTabsServiceProxy writes first in every transaction to the service.
 */
package aidl;

import android.os.IInterface;

/**
 * Binder interface of a browser's Custom Tabs service.
 */
public interface ICustomTabsService extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsService";
}
