/*
 * Holds the token that heads every transaction to a callback binder, which the binder also reports
 * for INTERFACE_TRANSACTION.
 */
package aidl;

import android.os.IInterface;

/**
 * Binder interface through which a browser's Custom Tabs service calls back into a session.
 */
public interface ICustomTabsCallback extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";
}
