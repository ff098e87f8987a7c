package aidl;

/**
 * Constants of the Custom Tabs protocol.
 */
public final class CustomTabsConstants {
    /** Protocol version of this client. */
    public static final int VERSION = 1;
}
