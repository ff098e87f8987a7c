package app.browser.customtabs;

import android.os.Bundle;

/**
 * Forwards a layout change given as pixel bounds. mVisibleState receives the value the stub reads
 * as visibleState, passed fifth after the four edges.
 */
public final class ActivityLayoutRunnable implements Runnable {
    public final CustomTabsCallbackStub mCallback;
    public final int mLeftPx;
    public final int mTopPx;
    public final int mRightPx;
    public final int mBottomPx;
    public final int mVisibleState;
    public final Bundle mExtras;

    public ActivityLayoutRunnable(
            CustomTabsCallbackStub callback,
            int leftPx,
            int topPx,
            int rightPx,
            int bottomPx,
            int visibleState,
            Bundle extras) {
        mCallback = callback;
        mLeftPx = leftPx;
        mTopPx = topPx;
        mRightPx = rightPx;
        mBottomPx = bottomPx;
        mVisibleState = visibleState;
        mExtras = extras;
    }

    @Override
    public final void run() {
        mCallback.callback.onActivityLayout(
                mLeftPx,
                mTopPx,
                mRightPx,
                mBottomPx,
                mVisibleState,
                mExtras);
    }
}
