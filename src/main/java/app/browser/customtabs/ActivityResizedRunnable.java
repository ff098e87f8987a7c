package app.browser.customtabs;

import android.os.Bundle;

/**
 * Forwards a resize to the callback. mWidthDp holds the width and is passed second, after the
 * height.
 */
public final class ActivityResizedRunnable implements Runnable {
    public final CustomTabsCallbackStub mCallback;
    public final int mHeightDp;
    public final int mWidthDp;
    public final Bundle mExtras;

    public ActivityResizedRunnable(
            CustomTabsCallbackStub callback,
            int heightDp,
            int widthDp,
            Bundle extras) {
        mCallback = callback;
        mHeightDp = heightDp;
        mWidthDp = widthDp;
        mExtras = extras;
    }

    @Override
    public final void run() {
        mCallback.callback.onActivityResized(mHeightDp, mWidthDp, mExtras);
    }
}
