/*
 * Every method is an empty hook, so a subclass overrides only the events it cares about and the
 * rest are ignored. Only extraCallbackWithResult returns anything.
 */
package app.browser.customtabs;

import android.net.Uri;
import android.os.Bundle;

/**
 * Extended by a caller and handed to CustomTabsSession.newSession: one method per callback that the
 * browser sends, each run on the main thread and doing nothing by default.
 */
public class CustomTabsCallback {

    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }

    public void extraCallback(String callbackName, Bundle args) {
    }

    /**
     * Null is the default answer, and the reply then carries no bundle: flag 0 instead of 1 and a
     * parcel.
     */
    public Bundle extraCallbackWithResult(String callbackName, Bundle args) {
        return null;
    }

    public void onMessageChannelReady(Bundle extras) {
    }

    public void onPostMessage(String message, Bundle extras) {
    }

    public void onRelationshipValidationResult(int relation, Uri requestedOrigin, boolean result, Bundle extras) {
    }

    public void onActivityResized(int height, int width, Bundle extras) {
    }

    public void onWarmupCompleted(Bundle extras) {
    }

    public void onActivityLayout(int left, int top, int right, int bottom, int state, Bundle extras) {
    }

    public void onMinimized(Bundle extras) {
    }

    public void onUnminimized(Bundle extras) {
    }
}
